/*
 * Checks the config file across launches into the same game directory: a setting the player
 * changes in the game's options is written and read back by the second launch, and a file cut off
 * mid-object leaves the defaults in place.
 */
package com.solvavo.bettercrosshair;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import net.minecraft.class_4061;

import org.junit.jupiter.api.Test;

class ConfigPersistenceTest extends GameTest {

    @Test
    void settingsSavedByTheModSurviveARestart() throws Exception {
        start();
        // The player picks Hotbar in the game's options; the mixin copies and saves it.
        client.field_1690.method_42565().method_41748(class_4061.field_18153);
        // Relaunching reloads the file into ModConfigManager.config, so this assertion sees only
        // what the first launch wrote.
        start();
        assertEquals(ModConfig.AttackIndicatorMode.HOTBAR, ModConfigManager.config.attackIndicatorMode);
    }

    @Test
    void malformedFileStartsWithDefaults() throws Exception {
        Files.createDirectories(configFile().getParent());
        // The JSON stops after a comma, so Gson can't finish parsing it and load falls back to a
        // new ModConfig.
        Files.writeString(configFile(), "{\"modEnabled\": false, ");
        start();
        assertEquals(true, ModConfigManager.config.modEnabled);
        assertEquals(256, ModConfigManager.config.customPixels.length);
    }
}
