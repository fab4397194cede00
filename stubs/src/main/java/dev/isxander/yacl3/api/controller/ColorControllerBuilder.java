// Stand-in for YACL's ColorControllerBuilder, for running the mod off the game.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

public class ColorControllerBuilder implements ControllerBuilder<Color> {

    public static ColorControllerBuilder create(Option<Color> option) {
        return new ColorControllerBuilder();
    }

    @Override
    public String formatValue(Color value) {
        return String.format("#%08X", value.getRGB());
    }
}
