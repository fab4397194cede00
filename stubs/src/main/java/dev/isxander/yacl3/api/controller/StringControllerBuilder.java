// Stand-in for YACL's StringControllerBuilder, for running the mod off the game.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class StringControllerBuilder implements ControllerBuilder<String> {

    public static StringControllerBuilder create(Option<String> option) {
        return new StringControllerBuilder();
    }

    @Override
    public String formatValue(String value) {
        return value;
    }
}
