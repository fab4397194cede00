// Stand-in for YACL's TickBoxControllerBuilder, for running the mod off the game.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {

    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder();
    }

    @Override
    public String formatValue(Boolean value) {
        return value ? "[x]" : "[ ]";
    }
}
