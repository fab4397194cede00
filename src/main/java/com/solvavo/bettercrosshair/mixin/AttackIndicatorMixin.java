/*
 * Runs at the end of method_41748 on class_7172. When the value set is a class_4061, it maps that
 * value to the matching AttackIndicatorMode, stores it in the config and saves. Writes made by
 * CrosshairRenderer's per-frame sync are ignored through isSyncing, so the config is not rewritten
 * from its own value.
 */
package com.solvavo.bettercrosshair.mixin;

import com.solvavo.bettercrosshair.CrosshairRenderer;
import com.solvavo.bettercrosshair.ModConfig;
import com.solvavo.bettercrosshair.ModConfigManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4061;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_7172.class)
public class AttackIndicatorMixin {

    @Inject(method = "method_41748", at = @At("TAIL"))
    private void onSetValue(Object value, CallbackInfo ci) {
        if (CrosshairRenderer.isSyncing) return;

        // Values of any other type pass through without touching the config.
        if (value instanceof class_4061 indicator) {
            ModConfig config = ModConfigManager.config;

            ModConfig.AttackIndicatorMode newMode = switch (indicator) {
                case field_18151 -> ModConfig.AttackIndicatorMode.OFF;
                case field_18152 -> ModConfig.AttackIndicatorMode.CROSSHAIR;
                case field_18153 -> ModConfig.AttackIndicatorMode.HOTBAR;
            };

            // Saves only on an actual change, so setting the same value again does no disk write.
            if (config.attackIndicatorMode != newMode) {
                config.attackIndicatorMode = newMode;
                ModConfigManager.save();
            }
        }
    }
}
