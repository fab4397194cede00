// Stand-in for Minecraft's Item (class_1792), for running the mod off the game.
package net.minecraft;

public class class_1792 {
}
