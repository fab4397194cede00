// Stand-in for Minecraft's InGameHud (class_329), for running the mod off the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.loader.impl.launch.knot.KnotClient;

public class class_329 {

    private static final class_2960 CROSSHAIR_TEXTURE = class_2960.method_60655("minecraft", "hud/crosshair");

    /**
     * Fabric API's HUD elements in drawing order; the vanilla crosshair is one of them.
     */
    public final List<Map.Entry<class_2960, HudElement>> elements =
            new ArrayList<>(List.of(Map.entry(VanillaHudElements.CROSSHAIR, this::method_1736)));

    public void method_1753(class_332 context, class_9779 tickCounter) {
        for (Map.Entry<class_2960, HudElement> element : elements) element.getValue().render(context, tickCounter);
    }

    public void method_1736(class_332 context, class_9779 tickCounter) {
        if (KnotClient.inject("method_1736", "HEAD", context, tickCounter).isCancelled()) return;
        // Unlike the game, drawn in every perspective and without the attack indicator.
        class_1041 window = class_310.method_1551().method_22683();
        context.method_52706(class_10799.field_56883, CROSSHAIR_TEXTURE, (window.method_4486() - 15) / 2, (window.method_4502() - 15) / 2, 15, 15);
    }
}
