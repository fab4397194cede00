// Stand-in for Minecraft's ClickableWidget (class_339), for running the mod off the game.
package net.minecraft;

public abstract class class_339 {

    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    public boolean field_22764 = true;
    protected boolean focused;

    protected class_339(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean method_25405(double mouseX, double mouseY) {
        // Checks only visibility; the game's widget also requires it to be active.
        return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) method_48579(context);
    }

    protected abstract void method_48579(class_332 context);

    public abstract void method_25348(class_11909 click, boolean doubled);

    public boolean method_25400(char chr) {
        return false;
    }
}
