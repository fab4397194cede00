// Stand-in for Minecraft's NativeImageBackedTexture (class_1043), for running the mod off the game.
package net.minecraft;

import java.util.function.Supplier;

public class class_1043 implements AutoCloseable {

    private final class_1011 image;
    /**
     * What drawing shows, as the game's GPU copy: the image as of the last upload.
     */
    class_1011 uploaded;

    public class_1043(Supplier<String> nameSupplier, int width, int height, boolean clear) {
        image = new class_1011(width, height, clear);
        uploaded = image.copy();
    }

    public class_1011 method_4525() {
        return image;
    }

    public void method_4524() {
        uploaded = image.copy();
    }

    @Override
    public void close() {
        image.close();
    }
}
