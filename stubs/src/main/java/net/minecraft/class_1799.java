// Stand-in for Minecraft's ItemStack (class_1799), for running the mod off the game.
package net.minecraft;

public class class_1799 {

    /**
     * The empty stack holds no item here, where the game's holds air, so it matches no item.
     */
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }
}
