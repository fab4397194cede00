// Stand-in for Minecraft's TextFieldWidget (class_342), for running the mod off the game.
package net.minecraft;

public class class_342 extends class_339 {

    private final class_327 textRenderer;
    private String text = "";
    private class_2561 placeholder;
    private boolean focusUnlocked = true;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height);
        this.textRenderer = textRenderer;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public void method_1862(boolean visible) {
        field_22764 = visible;
    }

    /**
     * A field whose focus is locked keeps it when the player clicks elsewhere.
     */
    public void method_1856(boolean focusUnlocked) {
        this.focusUnlocked = focusUnlocked;
    }

    @Override
    public void method_25365(boolean focused) {
        if (focusUnlocked || focused) super.method_25365(focused);
    }

    public void method_1852(String text) {
        this.text = text;
    }

    public String method_1882() {
        return text;
    }

    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        method_25365(true);
    }

    @Override
    public boolean method_25400(char chr) {
        // Any character is appended at the end with no length cap, whereas the game's field
        // inserts only valid characters at the cursor, up to 32 by default.
        if (!focused || !field_22764) return false;
        text += chr;
        return true;
    }

    @Override
    protected void method_48579(class_332 context) {
        context.method_25294(x - 1, y - 1, x + width + 1, y + height + 1, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        boolean empty = text.isEmpty() && placeholder != null;
        context.method_25303(textRenderer, empty ? placeholder.string() : text, x + 4, y + (height - 8) / 2, empty ? 0xFF707070 : 0xFFE0E0E0);
    }
}
