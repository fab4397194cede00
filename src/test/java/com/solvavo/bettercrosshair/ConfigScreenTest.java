/*
 * Drives the settings screen the way Mod Menu's Configure button opens it: each test opens it over
 * a placeholder mod list, finds options by their shown names across every category, sets pending
 * values and then either saves or presses Escape. Saving must change both ModConfigManager.config
 * and the JSON file, while Escape must return to the mod list with neither touched.
 */
package com.solvavo.bettercrosshair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import java.awt.Color;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class ConfigScreenTest extends GameTest {

    /**
     * An anonymous screen used only as the parent, so tests can check that closing returns to this
     * exact instance.
     */
    final class_437 modList = new class_437(class_2561.method_43470("Mods")) {};

    YACLScreen openSettings() throws Exception {
        start();
        client.method_1507(modList);
        ModMenuApi.openConfigScreen(modList);
        return (YACLScreen) client.field_1755;
    }

    @SuppressWarnings("unchecked")
    static <T extends Option<?>> T option(YACLScreen screen, String name) {
        // Walks every option of every category in order and returns the first whose name text
        // matches; a name that isn't there throws NoSuchElementException, and the unchecked cast
        // lets the caller choose the option type.
        return (T) screen.config.categories().stream().flatMap(c -> c.options().stream())
                .filter(o -> o.name().string().equals(name)).findFirst().orElseThrow();
    }

    @Test
    void modMenuOpensTheSettingsAndSavingWritesThem() throws Exception {
        YACLScreen screen = openSettings();
        assertEquals("BetterCrosshair Settings", screen.config.title().string());
        assertEquals("[General, Effects, Crosshair]",
                screen.config.categories().stream().map(c -> c.name().string()).toList().toString());
        // The pending value starts from the default entityColor, which is opaque red, wrapped in a
        // Color with its alpha kept.
        assertEquals(new Color(RED, true), option(screen, "Entity Crosshair Color").pendingValue());

        ((Option<Object>) option(screen, "Mod Enabled")).requestSet(false);
        ((Option<Object>) option(screen, "Entity Crosshair Color")).requestSet(Color.BLUE);
        ((Option<Object>) option(screen, "Entity Color Target")).requestSet(ModConfig.EntityColorTarget.PLAYERS_ONLY);
        ((Option<Object>) option(screen, "Entity Whitelist")).requestSet(List.of("minecraft:zombie"));
        // Only options whose pending value differs from the bound one are written before the mod's
        // save function runs.
        screen.finishOrSave();

        // Parsing the file with a plain Gson shows what the next launch would load, checked beside
        // the live config.
        ModConfig saved = new Gson().fromJson(Files.readString(configFile()), ModConfig.class);
        for (ModConfig config : List.of(ModConfigManager.config, saved)) {
            assertFalse(config.modEnabled);
            // Color.BLUE reaches the config as the ARGB int 0xFF0000FF.
            assertEquals(0xFF0000FF, config.entityColor);
            assertEquals(ModConfig.EntityColorTarget.PLAYERS_ONLY, config.entityColorTarget);
            assertEquals(List.of("minecraft:zombie"), config.entityWhitelist);
        }

        ButtonOption preset = option(screen, "Crosshair Preset");
        preset.action().accept(screen, preset);
        assertInstanceOf(CrosshairPresetScreen.class, client.field_1755);
        client.mouseClick(320, 340); // Done
        // Done on the preset editor returns to the very settings screen that opened it.
        assertSame(screen, client.field_1755);
        client.pressEscape();
        // Escape on the settings screen shows its parent again, which is the placeholder mod list.
        assertSame(modList, client.field_1755);
    }

    @Test
    void closingWithoutSavingChangesNothing() throws Exception {
        YACLScreen screen = openSettings();
        ((Option<Object>) option(screen, "Mod Enabled")).requestSet(false);
        client.pressEscape();
        assertSame(modList, client.field_1755);
        assertEquals(true, ModConfigManager.config.modEnabled);
        // The game directory starts empty for each test, so with no save there is still no file.
        assertFalse(Files.exists(configFile()));
    }
}
