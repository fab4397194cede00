// Stand-in for Minecraft's Entity (class_1297), for running the mod off the game.
package net.minecraft;

public class class_1297 {

    private final class_1299 type;

    public class_1297(class_1299 type) {
        this.type = type;
    }

    public class_1299 method_5864() {
        return type;
    }
}
