// Stand-in for Minecraft's HitResult (class_239), for running the mod off the game.
package net.minecraft;

public class class_239 {
}
