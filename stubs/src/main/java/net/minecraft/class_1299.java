// Stand-in for Minecraft's EntityType (class_1299), for running the mod off the game.
package net.minecraft;

public class class_1299 {
}
