// Stand-in for Minecraft's Items (class_1802), for running the mod off the game.
package net.minecraft;

public class class_1802 {

    public static final class_1792 field_8833 = new class_1792();
}
