// Stand-in for Fabric API's ScreenMouseEvents, for running the mod off the game.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_11909;
import net.minecraft.class_437;

public final class ScreenMouseEvents {

    public static Event<AfterMouseClick> afterMouseClick(class_437 screen) {
        return screen.afterMouseClick;
    }

    public static Event<AfterMouseDrag> afterMouseDrag(class_437 screen) {
        return screen.afterMouseDrag;
    }

    public interface AfterMouseClick {
        boolean afterMouseClick(class_437 screen, class_11909 click, boolean consumed);
    }

    public interface AfterMouseDrag {
        boolean afterMouseDrag(class_437 screen, class_11909 click, double horizontalAmount, double verticalAmount, boolean consumed);
    }
}
