// Stand-in for Minecraft's RenderTickCounter (class_9779), for running the mod off the game.
package net.minecraft;

/**
 * Holds no tick timing here, unlike Minecraft's RenderTickCounter.
 */
public class class_9779 {
}
