// Stand-in for Minecraft's DrawContext (class_332), for running the mod off the game.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * Paints into an ARGB frame. Colours are ARGB and blend by their alpha, so alpha 0 draws nothing.
 */
public class class_332 {

    private final class_310 client;
    private final Graphics2D graphics;

    public class_332(class_310 client, BufferedImage frame) {
        this.client = client;
        this.graphics = frame.createGraphics();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - graphics.getFontMetrics(textRenderer.font).stringWidth(text) / 2, y, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25300(textRenderer, text.string(), centerX, y, color);
    }

    /**
     * Uses the AWT font and draws no drop shadow, unlike the game's version.
     */
    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        graphics.setFont(textRenderer.font);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + graphics.getFontMetrics().getAscent());
        return x + graphics.getFontMetrics().stringWidth(text);
    }

    public void method_52706(Object pipeline, class_2960 sprite, int x, int y, int width, int height) {
        method_70846(pipeline, sprite, width, height, 0, 0, x, y, width, height);
    }

    /**
     * Sprites are read as single files; the game takes them from its GUI atlas and applies their
     * scaling metadata.
     */
    public void method_70846(Object pipeline, class_2960 sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {
        class_2960 file = class_2960.method_60655(sprite.namespace(), "textures/gui/sprites/" + sprite.path() + ".png");
        drawTexture(file, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    /**
     * The tint is white in every call the mod makes, so it is not applied.
     */
    public void method_25291(Object pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, int color) {
        drawTexture(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    /**
     * Draws a region of a registered texture, or else of the image file at that path; art that
     * is not on the class path draws nothing.
     */
    private void drawTexture(class_2960 id, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        class_1043 registered = client.method_1531().method_4619(id);
        class_1011 image;
        if (registered != null) {
            image = registered.uploaded;
        } else {
            try (InputStream stream = client.method_1478().open(id)) {
                image = class_1011.method_4309(stream);
            } catch (IOException e) {
                return;
            }
        }
        for (int dy = 0; dy < height; dy++)
            for (int dx = 0; dx < width; dx++) {
                int sx = (int) ((u + dx) * image.method_4307() / textureWidth);
                int sy = (int) ((v + dy) * image.method_4323() / textureHeight);
                method_25294(x + dx, y + dy, x + dx + 1, y + dy + 1, image.method_61940(sx, sy));
            }
    }
}
