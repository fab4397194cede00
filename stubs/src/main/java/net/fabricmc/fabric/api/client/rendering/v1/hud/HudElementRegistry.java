// Stand-in for Fabric API's HudElementRegistry, for running the mod off the game.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class HudElementRegistry {

    /**
     * Puts the element just before the one at beforeId in the client's HUD.
     */
    public static void attachElementBefore(class_2960 beforeId, class_2960 id, HudElement element) {
        List<Map.Entry<class_2960, HudElement>> elements = class_310.method_1551().field_1705.elements;
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).getKey().equals(beforeId)) {
                elements.add(i, Map.entry(id, element));
                return;
            }
        }
        throw new IllegalArgumentException("No HUD element " + beforeId);
    }
}
