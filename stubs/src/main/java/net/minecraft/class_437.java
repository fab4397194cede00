// Stand-in for Minecraft's Screen (class_437), for running the mod off the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.fabricmc.fabric.api.event.Event;

/**
 * Imitates a screen whose init(client, width, height) stores the client, size and text renderer,
 * clears the widgets, renews the mouse events and then calls the empty init hook.
 */
public class class_437 {

    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    /**
     * One list serves rendering, clicks and typed characters alike, unlike Minecraft's Screen,
     * which keeps separate lists for children, drawables and selectables.
     */
    private final List<class_339> children = new ArrayList<>();

    /**
     * Fabric API's mouse events of this screen, made anew on each init as Fabric does.
     */
    public Event<ScreenMouseEvents.AfterMouseClick> afterMouseClick = new Event<>();
    public Event<ScreenMouseEvents.AfterMouseDrag> afterMouseDrag = new Event<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25432() {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        afterMouseClick = new Event<>();
        afterMouseDrag = new Event<>();
        method_25426();
    }

    /**
     * Hands the click to the visible child under the cursor; the others lose focus.
     */
    public boolean method_25402(class_11909 click, boolean doubled) {
        class_339 hit = null;
        for (class_339 child : children) {
            if (hit == null && child.method_25405(click.comp_4798(), click.comp_4799())) hit = child;
            else child.method_25365(false);
        }
        if (hit != null) hit.method_25348(click, doubled);
        return hit != null;
    }

    public boolean method_25400(char chr) {
        for (class_339 child : children) if (child.method_25400(chr)) return true;
        return false;
    }
}
