/*
 * Cancels method_1736 of class_329 at its start whenever modEnabled is true, so its drawing is
 * skipped and CrosshairRenderer's output takes its place. With the mod disabled, the method runs
 * as usual.
 */
package com.solvavo.bettercrosshair.mixin;

import com.solvavo.bettercrosshair.ModConfigManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {

    @Inject(method = "method_1736", at = @At("HEAD"), cancellable = true)
    private void cancelVanillaCrosshair(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (!ModConfigManager.config.modEnabled) return;
        ci.cancel();
    }
}
