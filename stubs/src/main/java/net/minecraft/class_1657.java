// Stand-in for Minecraft's PlayerEntity (class_1657), for running the mod off the game.
package net.minecraft;

public class class_1657 extends class_1309 {

    /**
     * How far the attack has recharged, 0 to 1; the game works it out from the ticks since the
     * last swing.
     */
    public float attackCooldownProgress = 1.0f;

    public class_1657(class_1299 type) {
        super(type);
    }

    /**
     * baseTime is ignored here, unlike the game, which adds it to the ticks since the last swing.
     */
    public float method_7261(float baseTime) {
        return attackCooldownProgress;
    }
}
