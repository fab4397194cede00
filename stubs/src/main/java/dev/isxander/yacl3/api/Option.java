// Stand-in for YACL's Option, for running the mod off the game: a setting, its binding and its pending value.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public interface Option<T> {

    static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    class_2561 name();

    T pendingValue();

    void requestSet(T value);

    /**
     * Writes the pending value through the setter when it differs from the bound one.
     */
    boolean applyValue();

    /**
     * The pending value as the option's controller shows it.
     */
    String formatValue();

    class Impl<T> implements Option<T> {

        private final class_2561 name;
        private final Supplier<T> getter;
        private final Consumer<T> setter;
        private final ControllerBuilder<T> controller;
        private T pendingValue;

        protected Impl(class_2561 name, Supplier<T> getter, Consumer<T> setter,
                       Function<Option<T>, ControllerBuilder<T>> controller) {
            this.name = name;
            this.getter = getter;
            this.setter = setter;
            this.pendingValue = getter.get();
            this.controller = controller.apply(this);
        }

        @Override
        public class_2561 name() {
            return name;
        }

        @Override
        public T pendingValue() {
            return pendingValue;
        }

        @Override
        public void requestSet(T value) {
            pendingValue = value;
        }

        @Override
        public boolean applyValue() {
            if (Objects.equals(getter.get(), pendingValue)) return false;
            setter.accept(pendingValue);
            return true;
        }

        @Override
        public String formatValue() {
            return controller.formatValue(pendingValue);
        }
    }

    class Builder<T> {

        private class_2561 name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        /**
         * YACL shows the description beside the option; the stand-in shows none.
         */
        public Builder<T> description(OptionDescription description) {
            return this;
        }

        /**
         * The default is what YACL's reset button returns to; the stand-in has no reset.
         */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            return new Impl<>(name, getter, setter, controller);
        }
    }
}
