// Stand-in for Minecraft's Click (class_11909), for running the mod off the game.
package net.minecraft;

/**
 * Holds only the position; the game's Click also carries the mouse button.
 */
public record class_11909(double comp_4798, double comp_4799) {
}
