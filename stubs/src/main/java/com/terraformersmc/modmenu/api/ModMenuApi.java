// Stand-in for Mod Menu's ModMenuApi, for running the mod off the game.
package com.terraformersmc.modmenu.api;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_437;

public interface ModMenuApi {

    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }

    /**
     * What Mod Menu's Configure button does: sets the screen made by the mod's factory.
     */
    static void openConfigScreen(class_437 parent) {
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class))
            class_310.method_1551().method_1507(api.getModConfigScreenFactory().create(parent));
    }
}
