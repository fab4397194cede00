// Stand-in for Minecraft's GameOptions (class_315), for running the mod off the game.
package net.minecraft;

public class class_315 {

    private class_5498 perspective = class_5498.FIRST_PERSON;
    private final class_7172<class_4061> attackIndicator = new class_7172<>(class_4061.field_18152);

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }

    public class_7172<class_4061> method_42565() {
        return attackIndicator;
    }
}
