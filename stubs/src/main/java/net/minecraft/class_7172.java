// Stand-in for Minecraft's SimpleOption (class_7172), for running the mod off the game.
package net.minecraft;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

public class class_7172<T> {

    private T value;

    public class_7172(T value) {
        this.value = value;
    }

    public T method_41753() {
        return value;
    }

    /**
     * Stores any value unchecked, unlike Minecraft, which validates it first.
     */
    public void method_41748(T value) {
        this.value = value;
        KnotClient.inject("method_41748", "TAIL", value);
    }
}
