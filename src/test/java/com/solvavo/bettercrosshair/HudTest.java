/*
 * Renders frames with the mod installed and reads single pixels to check the HUD: the custom grid
 * in place of the vanilla crosshair, when it is hidden, which targeted entities recolour it, the
 * attack indicator bar and the elytra overlay. Each test launches the game, keeps the live config
 * object and lights the grid's first cell white, then changes config fields directly; every pixel
 * read renders a new frame, so a change shows on the next read without saving.
 */
package com.solvavo.bettercrosshair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.Gson;

import java.nio.file.Files;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_2561;
import net.minecraft.class_3966;
import net.minecraft.class_4061;
import net.minecraft.class_437;
import net.minecraft.class_5498;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The 640x360 window centres the grid's top-left at (312, 172); the test sprites are a green
 * vanilla crosshair, a blue bar background, a yellow bar progress and a magenta elytra overlay.
 */
class HudTest extends GameTest {

    /**
     * Pure ARGB colours, so one pixel tells which sprite was drawn there.
     */
    static final int GREEN = 0xFF00FF00, BLUE = 0xFF0000FF, YELLOW = 0xFFFFFF00, MAGENTA = 0xFFFF00FF;

    /**
     * The same object as ModConfigManager.config, so field changes reach the renderer at once.
     */
    ModConfig config;

    @BeforeEach
    void startWithOnePixel() throws Exception {
        start();
        config = ModConfigManager.config;
        // customPixels[0] is the grid's top-left cell, which the frame draws at (312, 172).
        config.customPixels[0] = WHITE;
    }

    static class_1299 type(String path) {
        // Creates an entity type under the id minecraft:<path>, the form the whitelist and
        // blacklist entries below use.
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", path), new class_1299());
    }

    boolean coloured(class_1297 target) {
        // Sets the crosshair target to the entity, renders, and reports whether the lit cell took
        // the entity colour instead of white.
        client.field_1765 = new class_3966(target);
        return pixel(312, 172) == config.entityColor;
    }

    @Test
    void customCrosshairReplacesTheVanillaOne() {
        assertEquals(WHITE, pixel(312, 172));
        // Transparent grid pixels are skipped, and the vanilla crosshair is cancelled.
        assertEquals(0, pixel(320, 180));

        config.modEnabled = false;
        // With the mod off, the green vanilla sprite is drawn at the same spot.
        assertEquals(GREEN, pixel(312, 172));
        config.modEnabled = true;

        client.field_1690.method_31043(class_5498.THIRD_PERSON_BACK);
        // In third person the grid is not drawn, so the pixel stays 0.
        assertEquals(0, pixel(312, 172));
        client.field_1690.method_31043(class_5498.FIRST_PERSON);

        client.method_1507(new class_437(class_2561.method_43470("Chat")) {});
        // With a screen open the crosshair is not drawn either.
        assertEquals(0, pixel(312, 172));
    }

    @Test
    void targetedEntityRecolours() {
        assertEquals(WHITE, pixel(312, 172));
        assertEquals(true, coloured(new class_1309(type("zombie"))));
        // entityColor defaults to RED, and the target stays set, so the next frame is still red.
        assertEquals(RED, pixel(312, 172));
    }

    @Test
    void entityColourRules() {
        class_1297 player = new class_1657(type("player"));
        class_1297 zombie = new class_1309(type("zombie"));
        class_1297 arrow = new class_1297(type("arrow"));

        config.entityColorTarget = ModConfig.EntityColorTarget.PLAYERS_ONLY;
        // Each mode colours only its own kind, and the arrow, built as a base entity, is coloured
        // by none of them.
        assertEquals("true false false", coloured(player) + " " + coloured(zombie) + " " + coloured(arrow));
        config.entityColorTarget = ModConfig.EntityColorTarget.ENTITIES_ONLY;
        assertEquals("false true false", coloured(player) + " " + coloured(zombie) + " " + coloured(arrow));
        config.entityColorTarget = ModConfig.EntityColorTarget.PLAYERS_AND_ENTITIES;
        assertEquals("true true false", coloured(player) + " " + coloured(zombie) + " " + coloured(arrow));

        config.entityWhitelist.add("minecraft:arrow");
        // A whitelisted id is coloured even though the target mode skips it.
        assertEquals(true, coloured(arrow));
        config.entityBlacklist.add("minecraft:arrow");
        // The blacklist wins over the whitelist for the same id.
        assertEquals(false, coloured(arrow));
        config.entityBlacklist.add("minecraft:zombie");
        // Blacklisting also removes a type the mode would colour.
        assertEquals(false, coloured(zombie));

        config.entityColorEnabled = false;
        // With entityColorEnabled off nothing is recoloured, whatever the mode and lists hold.
        assertEquals(false, coloured(player));
    }

    @Test
    void attackIndicatorFollowsTheConfigAndThePlayer() throws Exception {
        // Setting the cooldown progress directly chooses how much of the bar is filled.
        client.field_1724.attackCooldownProgress = 0.5f;
        // Half charged: 8 of the 16 bar pixels show progress, 10 below the centre.
        assertEquals(YELLOW, pixel(319, 190));
        // The bar runs from x 312 to 327, so 8 filled pixels end at 319 and 320 still shows the
        // background.
        assertEquals(BLUE, pixel(320, 190));
        client.field_1724.attackCooldownProgress = 1.0f;
        // At full charge the bar is not drawn.
        assertEquals(0, pixel(320, 190));

        // The per-frame sync sets the game's option without saving.
        config.attackIndicatorMode = ModConfig.AttackIndicatorMode.HOTBAR;
        // Rendering one frame runs the sync that copies the mode into the game's option.
        client.renderFrame();
        assertEquals(class_4061.field_18153, client.field_1690.method_42565().method_41753());
        assertFalse(Files.exists(configFile()));

        // The player's own change reaches the config and is saved.
        client.field_1690.method_42565().method_41748(class_4061.field_18151);
        assertEquals(ModConfig.AttackIndicatorMode.OFF, config.attackIndicatorMode);
        // Plain Gson reads OFF from the file too, so the change was written and not only copied.
        assertEquals(ModConfig.AttackIndicatorMode.OFF, new Gson().fromJson(Files.readString(configFile()), ModConfig.class).attackIndicatorMode);
    }

    @Test
    void elytraInTheChestSlotShowsTheOverlay() {
        client.field_1724.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8833));
        // The overlay is drawn at (320, 196), 16 pixels below the centre, while the elytra is in
        // the chest slot.
        assertEquals(MAGENTA, pixel(320, 196));
        client.field_1724.method_5673(class_1304.field_6174, new class_1799(new class_1792()));
        // Any other item in that slot hides the overlay again.
        assertEquals(0, pixel(320, 196));
    }
}
