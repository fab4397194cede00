/*
 * Mutable settings object with public fields and defaults, read and written directly by
 * CrosshairRenderer and AttackIndicatorMixin. Colors are ARGB ints with alpha in the top byte. The
 * nested enums override toString to give readable labels.
 */
package com.solvavo.bettercrosshair;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModConfig {

    public boolean modEnabled = true;
    public boolean entityColorEnabled = true;
    public boolean elytraOverlayEnabled = true;
    public AttackIndicatorMode attackIndicatorMode = AttackIndicatorMode.CROSSHAIR;
    public int normalColor = 0xFFFFFFFF;
    public int entityColor = 0xFFFF0000;
    public EntityColorTarget entityColorTarget = EntityColorTarget.PLAYERS_AND_ENTITIES;
    public List<String> entityWhitelist = new ArrayList<>();
    /**
     * The renderer checks this list before entityWhitelist, so an id in both lists is never
     * recolored.
     */
    public List<String> entityBlacklist = new ArrayList<>();
    public CrosshairPreset selectedPreset = CrosshairPreset.DEFAULT;
    /**
     * A 16-by-16 row-major grid; a new array is all zero, which the renderer treats as fully
     * transparent and skips.
     */
    public int[] customPixels = new int[256];
    public List<SavedPreset> savedPresets = new ArrayList<>();

    @Environment(EnvType.CLIENT)
    public static class SavedPreset {
        public String name;
        public int[] pixels = new int[256];

        /**
         * Leaves name null and pixels as 256 zeros.
         */
        public SavedPreset() {}

        public SavedPreset(String name, int[] pixels) {
            this.name = name;
            // Cloning keeps later edits to the caller's array out of the saved preset.
            this.pixels = pixels.clone();
        }
    }

    @Environment(EnvType.CLIENT)
    public enum AttackIndicatorMode {
        OFF,
        CROSSHAIR,
        HOTBAR;

        @Override
        public String toString() {
            String name = name();
            // Title-cases the constant name, e.g. CROSSHAIR becomes "Crosshair".
            return name.charAt(0) + name.substring(1).toLowerCase();
        }
    }

    @Environment(EnvType.CLIENT)
    public enum EntityColorTarget {
        PLAYERS_ONLY,
        ENTITIES_ONLY,
        PLAYERS_AND_ENTITIES;

        @Override
        public String toString() {
            return switch (this) {
                case PLAYERS_ONLY -> "Players Only";
                case ENTITIES_ONLY -> "Entities Only";
                case PLAYERS_AND_ENTITIES -> "Players And Entities";
            };
        }
    }

    @Environment(EnvType.CLIENT)
    public enum CrosshairPreset {
        DEFAULT,
        DOT,
        ARROW,
        FANCY,
        CUSTOM;

        @Override
        public String toString() {
            return switch (this) {
                case DEFAULT -> "Default";
                case DOT -> "Dot";
                case ARROW -> "Arrow";
                case FANCY -> "Fancy";
                case CUSTOM -> "Custom";
            };
        }
    }
}
