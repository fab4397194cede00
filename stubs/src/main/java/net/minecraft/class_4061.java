// Stand-in for Minecraft's AttackIndicator (class_4061), for running the mod off the game.
package net.minecraft;

public enum class_4061 {
    field_18151,
    field_18152,
    field_18153
}
