/*
 * Draws a 16-by-16 crosshair from the configured pixel grid as a HUD element that runs just before
 * the vanilla crosshair element. It can recolor the crosshair when the hit target passes the
 * entity rules, and can add an attack progress bar and an overlay image below it. Each frame it
 * also pushes the configured attack indicator mode into the game option. It sets isSyncing around
 * that write, so AttackIndicatorMixin only copies changes made elsewhere back into the config.
 */
package com.solvavo.bettercrosshair;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_10799;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_239;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;
import net.minecraft.class_4061;
import net.minecraft.class_7923;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class CrosshairRenderer {

    // True while the configured mode is being pushed into the vanilla option,
    // so the option mixin does not write it back into the config.
    public static boolean isSyncing = false;

    private static final class_2960 ATTACK_INDICATOR_BG = class_2960.method_60655("minecraft", "hud/crosshair_attack_indicator_background");
    private static final class_2960 ATTACK_INDICATOR_FG = class_2960.method_60655("minecraft", "hud/crosshair_attack_indicator_progress");
    private static final class_2960 ELYTRA_OVERLAY = class_2960.method_60655("bettercrosshair", "textures/elytra_overlay.png");

    /**
     * Registers render under the id bettercrosshair:crosshair, ordered ahead of the vanilla
     * crosshair element.
     */
    public static void register() {
        HudElementRegistry.attachElementBefore(
            VanillaHudElements.CROSSHAIR,
            class_2960.method_60655("bettercrosshair", "crosshair"),
            CrosshairRenderer::render
        );
    }

    private static void render(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        ModConfig config = ModConfigManager.config;

        // These three early returns come before the option sync, so the sync only happens while
        // all three checks pass.
        if (client.field_1755 != null) return;
        if (!client.field_1690.method_31044().method_31034()) return;
        if (client.field_1724 == null) return;

        isSyncing = true;
        switch (config.attackIndicatorMode) {
            case OFF -> client.field_1690.method_42565().method_41748(class_4061.field_18151);
            case HOTBAR -> client.field_1690.method_42565().method_41748(class_4061.field_18153);
            case CROSSHAIR -> client.field_1690.method_42565().method_41748(class_4061.field_18152);
        }
        isSyncing = false;

        // The check comes after the sync, so the option keeps following the config even when the
        // mod is disabled.
        if (!config.modEnabled) return;

        int sw = client.method_22683().method_4486();
        int sh = client.method_22683().method_4502();
        int size = 16;
        // Centers the grid, e.g. a width of 427 gives sw / 2 = 213 and x = 205, so columns 205 to
        // 220 are covered.
        int x = sw / 2 - size / 2;
        int y = sh / 2 - size / 2;
        int cx = sw / 2;
        int cy = sh / 2;

        boolean lookingAtEntity = false;
        class_239 hit = client.field_1765;

        if (config.entityColorEnabled && hit instanceof class_3966 entityHit) {
            class_1297 entity = entityHit.method_17782();
            String entityId = class_7923.field_41177.method_10221(entity.method_5864()).toString();

            boolean isPlayer = entity instanceof class_1657;
            boolean isLiving = entity instanceof class_1309;

            // The blacklist wins over the whitelist, and both override the target setting; ids are
            // matched as exact namespace:path strings.
            if (config.entityBlacklist.contains(entityId)) {
                lookingAtEntity = false;
            } else if (config.entityWhitelist.contains(entityId)) {
                lookingAtEntity = true;
            } else {
                lookingAtEntity = switch (config.entityColorTarget) {
                    case PLAYERS_ONLY -> isPlayer;
                    // Entities that are not living never match through the target setting, only
                    // through the whitelist.
                    case ENTITIES_ONLY -> isLiving && !isPlayer;
                    case PLAYERS_AND_ENTITIES -> isLiving;
                };
            }
        }

        // Row-major ARGB grid: pixel (px, py) sits at py * 16 + px, so the array needs at least
        // 256 entries.
        int[] pixels = config.customPixels;
        for (int py = 0; py < 16; py++) {
            for (int px = 0; px < 16; px++) {
                int pixelColor = pixels[py * 16 + px];
                // Skip fully transparent pixels
                if ((pixelColor >> 24 & 0xFF) == 0) continue;
                // Transparent pixels were already skipped, so the entity color keeps the
                // crosshair's shape and replaces only its colors.
                int renderColor = lookingAtEntity ? config.entityColor : pixelColor;
                drawContext.method_25294(x + px, y + py, x + px + 1, y + py + 1, renderColor);
            }
        }

        if (config.attackIndicatorMode == ModConfig.AttackIndicatorMode.CROSSHAIR) {
            float progress = client.field_1724.method_7261(0.0f);
            // The bar is hidden once the progress reaches 1.0 and is drawn only while it is still
            // filling.
            if (progress < 1.0f) {
                int barX = cx - 8;
                int barY = cy + 10;
                // Scales progress to the 16-pixel bar, e.g. 0.5 gives 8 pixels; below 0.0625 it
                // truncates to 0, so only the background shows.
                int progressWidth = (int)(progress * 16.0f);
                drawContext.method_52706(class_10799.field_56883, ATTACK_INDICATOR_BG, barX, barY, 16, 4);
                if (progressWidth > 0) {
                    drawContext.method_70846(class_10799.field_56883, ATTACK_INDICATOR_FG, 16, 4, 0, 0, barX, barY, progressWidth, 4);
                }
            }
        }

        if (config.elytraOverlayEnabled) {
            class_1799 chestStack = client.field_1724.method_6118(class_1304.field_6174);
            // The overlay is drawn only when the stack in that equipment slot is this exact item,
            // 16 pixels below the center.
            if (chestStack.method_31574(class_1802.field_8833)) {
                int overlaySize = 16;
                int overlayX = cx - overlaySize / 2;
                int overlayY = cy + 16;
                drawContext.method_25291(class_10799.field_56883, ELYTRA_OVERLAY, overlayX, overlayY, 0, 0, overlaySize, overlaySize, overlaySize, overlaySize, -1);
            }
        }
    }
}
