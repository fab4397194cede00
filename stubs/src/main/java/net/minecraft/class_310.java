// Stand-in for Minecraft's MinecraftClient (class_310), for running the mod off the game.
package net.minecraft;

import java.awt.image.BufferedImage;

public class class_310 {

    private static class_310 instance;

    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public class_746 field_1724;
    public class_239 field_1765;
    public final class_329 field_1705 = new class_329();
    public final class_327 field_1772 = new class_327();
    private final class_1041 window;
    private final class_3300 resourceManager = new class_3300();
    private final class_1060 textureManager = new class_1060();

    public class_310(int width, int height) {
        window = new class_1041(width, height);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        // Passing null leaves no screen open here, whereas the game opens its title screen when
        // there is no world.
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    /**
     * Renders one frame at the window's scaled size: the HUD, then the open screen on top.
     */
    public BufferedImage renderFrame() {
        BufferedImage frame = new BufferedImage(window.method_4486(), window.method_4502(), BufferedImage.TYPE_INT_ARGB);
        class_332 context = new class_332(this, frame);
        field_1705.method_1753(context, new class_9779());
        if (field_1755 != null) field_1755.method_25394(context, -1, -1, 0);
        return frame;
    }

    /**
     * A left mouse press: the screen handles it, then Fabric's afterMouseClick listeners run.
     */
    public void mouseClick(double x, double y) {
        class_437 screen = field_1755;
        if (screen == null) return;
        class_11909 click = new class_11909(x, y);
        boolean consumed = screen.method_25402(click, false);
        for (var listener : screen.afterMouseClick) consumed = listener.afterMouseClick(screen, click, consumed);
    }

    /**
     * A drag with the left button held, ending in Fabric's afterMouseDrag listeners.
     */
    public void mouseDrag(double x, double y, double deltaX, double deltaY) {
        class_437 screen = field_1755;
        if (screen == null) return;
        class_11909 click = new class_11909(x, y);
        boolean consumed = false;
        // The screen's own drag handler is never called here, unlike in the game, so each drag
        // starts unconsumed and only the listeners see it.
        for (var listener : screen.afterMouseDrag) consumed = listener.afterMouseDrag(screen, click, deltaX, deltaY, consumed);
    }

    public void typeText(String text) {
        if (field_1755 != null) text.chars().forEach(c -> field_1755.method_25400((char) c));
    }

    public void pressEscape() {
        // Closes the screen directly, skipping the game's shouldCloseOnEsc check.
        if (field_1755 != null) field_1755.method_25419();
    }
}
