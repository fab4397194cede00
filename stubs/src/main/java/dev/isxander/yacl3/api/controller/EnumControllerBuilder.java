// Stand-in for YACL's EnumControllerBuilder, for running the mod off the game.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {

    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        return new EnumControllerBuilder<>();
    }

    /**
     * The constants YACL's widget cycles through; the stand-in only shows the value.
     */
    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        return this;
    }

    @Override
    public String formatValue(E value) {
        return value.toString();
    }
}
