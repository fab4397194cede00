// Stand-in for Minecraft's TextRenderer (class_327), for running the mod off the game.
package net.minecraft;

import java.awt.Font;

public class class_327 {

    public final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
}
