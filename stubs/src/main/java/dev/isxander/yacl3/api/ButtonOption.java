// Stand-in for YACL's ButtonOption, for running the mod off the game: a button whose action runs with the screen.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;

import java.util.function.BiConsumer;

import net.minecraft.class_2561;

public class ButtonOption extends Option.Impl<BiConsumer<YACLScreen, ButtonOption>> {

    private ButtonOption(class_2561 name, BiConsumer<YACLScreen, ButtonOption> action, class_2561 text) {
        super(name, () -> action, value -> {}, option -> value -> text.string());
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public BiConsumer<YACLScreen, ButtonOption> action() {
        return pendingValue();
    }

    public static class Builder {

        private class_2561 name;
        private BiConsumer<YACLScreen, ButtonOption> action;
        private class_2561 text = class_2561.method_43470("");

        public Builder name(class_2561 name) {
            this.name = name;
            return this;
        }

        /**
         * The description is dropped in this stub, unlike YACL, which shows it with the button.
         */
        public Builder description(OptionDescription description) {
            return this;
        }

        public Builder action(BiConsumer<YACLScreen, ButtonOption> action) {
            this.action = action;
            return this;
        }

        public Builder text(class_2561 text) {
            this.text = text;
            return this;
        }

        public ButtonOption build() {
            return new ButtonOption(name, action, text);
        }
    }
}
