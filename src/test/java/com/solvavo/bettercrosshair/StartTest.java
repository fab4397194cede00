/*
 * Checks that launching loads a config file written beforehand into a fresh game directory and
 * registers the mod's HUD element before the vanilla crosshair, so the saved red pixel is drawn at
 * the grid's corner.
 */
package com.solvavo.bettercrosshair;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {

    @Test
    void launcherLoadsConfigAndRegistersTheCrosshair() throws Exception {
        // The fresh game directory has no config folder yet, so it is made before the file is
        // written.
        Files.createDirectories(configFile().getParent());
        ModConfig saved = new ModConfig();
        saved.customPixels[0] = RED;
        saved.attackIndicatorMode = ModConfig.AttackIndicatorMode.HOTBAR;
        Files.writeString(configFile(), new Gson().toJson(saved));
        start();

        assertEquals(ModConfig.AttackIndicatorMode.HOTBAR, ModConfigManager.config.attackIndicatorMode);
        // The mod's key comes first in the client's element list, ahead of the vanilla crosshair.
        assertEquals("[bettercrosshair:crosshair, minecraft:crosshair]",
                client.field_1705.elements.stream().map(e -> e.getKey().toString()).toList().toString());
        // Top-left pixel of the grid on the 640x360 window.
        assertEquals(RED, pixel(312, 172));
    }
}
