// Stand-in for YACL's ConfigCategory, for running the mod off the game: one tab of options.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public record ConfigCategory(class_2561 name, List<Option<?>> options) {

    public static Builder createBuilder() {
        return new Builder();
    }

    public static class Builder {

        private class_2561 name;
        private final List<Option<?>> options = new ArrayList<>();

        public Builder name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder option(Option<?> option) {
            options.add(option);
            return this;
        }

        /**
         * Here the list joins the flat options list; YACL keeps it as a separate group.
         */
        public Builder group(ListOption<?> group) {
            options.add(group);
            return this;
        }

        public ConfigCategory build() {
            return new ConfigCategory(name, options);
        }
    }
}
