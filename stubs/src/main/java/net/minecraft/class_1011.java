// Stand-in for Minecraft's NativeImage (class_1011), for running the mod off the game.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * An image in memory whose pixels are stored as ABGR, as the game's are.
 */
public class class_1011 implements AutoCloseable {

    private final int width;
    private final int height;
    private int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static class_1011 method_4309(InputStream stream) throws IOException {
        BufferedImage png = ImageIO.read(stream);
        class_1011 image = new class_1011(png.getWidth(), png.getHeight(), false);
        for (int y = 0; y < image.height; y++)
            for (int x = 0; x < image.width; x++) image.method_4305(x, y, swapRedBlue(png.getRGB(x, y)));
        return image;
    }

    public int method_4307() {
        return width;
    }

    public int method_4323() {
        return height;
    }

    /**
     * Bounds are not checked here: an x outside a row reads a neighbouring row's pixel, whereas
     * the game's NativeImage throws IllegalArgumentException.
     */
    public int method_61940(int x, int y) {
        return swapRedBlue(pixels[y * width + x]);
    }

    public void method_4305(int x, int y, int abgr) {
        pixels[y * width + x] = abgr;
    }

    class_1011 copy() {
        class_1011 copy = new class_1011(width, height, false);
        copy.pixels = pixels.clone();
        return copy;
    }

    @Override
    public void close() {
        // After closing, pixel access here fails with NullPointerException rather than the game's
        // IllegalStateException.
        pixels = null;
    }

    private static int swapRedBlue(int color) {
        return color & 0xFF00FF00 | color >> 16 & 0xFF | (color & 0xFF) << 16;
    }
}
