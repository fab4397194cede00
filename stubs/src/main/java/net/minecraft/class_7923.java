// Stand-in for Minecraft's Registries (class_7923), for running the mod off the game.
package net.minecraft;

public class class_7923 {

    public static final class_2378<class_1299> field_41177 = new class_2378<>();
}
