// Stand-in for YACL's ListOption, for running the mod off the game: a list setting, edited as a whole.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public class ListOption<T> extends Option.Impl<List<T>> {

    private ListOption(class_2561 name, Supplier<List<T>> getter, Consumer<List<T>> setter) {
        super(name, getter, setter, option -> String::valueOf);
        // The entries are edited apart from the bound list until they are saved.
        requestSet(new ArrayList<>(pendingValue()));
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public static class Builder<T> {

        private class_2561 name;
        private Supplier<List<T>> getter;
        private Consumer<List<T>> setter;

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            return this;
        }

        /**
         * The default is ignored here; YACL's reset returns to it.
         */
        public Builder<T> binding(List<T> defaultValue, Supplier<List<T>> getter, Consumer<List<T>> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        /**
         * The entries' controller and the value a new entry starts with serve YACL's entry
         * widgets, which the stand-in does not have: the list shows as one line.
         */
        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            return this;
        }

        public Builder<T> initial(T initial) {
            return this;
        }

        public ListOption<T> build() {
            return new ListOption<>(name, getter, setter);
        }
    }
}
