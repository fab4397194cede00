// Stand-in for YACL's ControllerBuilder, for running the mod off the game: how an option's widget shows its value.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
    String formatValue(T value);
}
