// Stand-in for Minecraft's RenderPipelines (class_10799), for running the mod off the game.
package net.minecraft;

public class class_10799 {

    public static final Object field_56883 = "gui_textured";
}
