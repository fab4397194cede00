/*
 * Client entry point: when the client starts, it loads the saved settings first and then registers
 * the crosshair renderer.
 */
package com.solvavo.bettercrosshair;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class BetterCrosshair implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ModConfigManager.load();
        CrosshairRenderer.register();
    }
}
