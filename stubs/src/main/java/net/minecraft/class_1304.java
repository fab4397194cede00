// Stand-in for Minecraft's EquipmentSlot (class_1304), for running the mod off the game.
package net.minecraft;

/**
 * Only one slot is defined here, unlike the game's EquipmentSlot.
 */
public enum class_1304 {
    field_6174
}
