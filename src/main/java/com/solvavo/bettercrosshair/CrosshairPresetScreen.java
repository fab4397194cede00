/*
 * Editor screen for choosing a crosshair preset and drawing a 16×16 custom crosshair by hand. It
 * copies the selected preset and the pixel grid from ModConfigManager.config, and clicks, drags
 * and buttons change only that working copy. Done writes the copy back and saves, while adding or
 * deleting a saved preset changes the config and saves at once. Built-in thumbnails load their PNG
 * into the canvas, and saved thumbnails copy their stored pixels. Each change to the grid sets
 * textureDirty, so the next render uploads the grid into a dynamic texture shown as the CUSTOM
 * thumbnail.
 */
package com.solvavo.bettercrosshair;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;

import java.awt.Color;
import java.io.InputStream;
import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class CrosshairPresetScreen extends class_437 {

    /**
     * Screen that Done and closing both return to.
     */
    private final class_437 parent;
    /**
     * Working choice, written to the config only by Done; every click on a thumbnail or the canvas
     * sets it to CUSTOM.
     */
    private ModConfig.CrosshairPreset selectedPreset;

    /**
     * 256 ARGB ints in rows, indexed y*16+x, where alpha 0 means an empty cell. It is always a
     * copy, so edits reach the config only through Done or a saved preset.
     */
    private int[] customPixels;

    /**
     * Index into config.savedPresets of the highlighted saved thumbnail, or -1 for none; built-in
     * thumbnails show a highlight only while this is -1.
     */
    private int selectedSavedPresetIndex = -1;
    /**
     * Brush color in ARGB, starting as opaque white; the color picker replaces it.
     */
    private int selectedColor = 0xFFFFFFFF;
    /**
     * When true, painting writes 0, a fully transparent cell, instead of selectedColor.
     */
    private boolean erasing = false;

    /**
     * Texture that mirrors customPixels; init creates and registers a new one each time it runs.
     */
    private class_1043 previewTexture;
    private class_2960 previewTextureId;
    /**
     * Set on each init so every new preview texture is filled on its first render.
     */
    private boolean textureDirty = true;

    /**
     * Naming takes three clicks: "+" shows this field, the next click sets namingPreset, and the
     * click after that saves the preset.
     */
    private class_342 presetNameField;
    private boolean namingPreset = false;

    /**
     * Thumbnails are 32 px squares, 40 px apart from one start to the next.
     */
    private static final int THUMBNAIL_SIZE = 32;
    private static final int THUMBNAIL_PADDING = 8;
    /**
     * Each canvas cell is drawn 8 px square, so the canvas is 128 px wide and tall.
     */
    private static final int CANVAS_SCALE = 8;
    private static final int CANVAS_SIZE = 16 * CANVAS_SCALE;

    /**
     * Takes copies of the config's preset and pixels; copyOf to 256 pads a shorter stored array
     * with zeros and cuts a longer one.
     */
    public CrosshairPresetScreen(class_437 parent) {
        super(class_2561.method_43470("Crosshair Presets"));
        this.parent = parent;
        selectedPreset = ModConfigManager.config.selectedPreset;
        customPixels = Arrays.copyOf(ModConfigManager.config.customPixels, 16 * 16);
    }

    /**
     * Runs when the screen opens and again on resize, so every position comes from the current
     * width and height.
     */
    @Override
    protected void method_25426() {
        // Copies the working grid to the config so later edits on this screen, if reopened, don't
        // change the stored array before the next Done.
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn -> {
            ModConfigManager.config.selectedPreset = selectedPreset;
            ModConfigManager.config.customPixels = Arrays.copyOf(customPixels, 16 * 16);
            ModConfigManager.save();
            class_310.method_1551().method_1507(parent);
        }).method_46434(field_22789 / 2 - 50, field_22790 - 30, 100, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Pick Color"), btn -> openColorPicker())
                .method_46434(field_22789 - 120, 60, 100, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Erase"), btn -> erasing = true)
                .method_46434(field_22789 - 120, 104, 100, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Draw"), btn -> erasing = false)
                .method_46434(field_22789 - 120, 126, 100, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Clear All"), btn -> {
            Arrays.fill(customPixels, 0);
            textureDirty = true;
        }).method_46434(field_22789 - 120, 148, 100, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("+"), btn -> startNamingPreset())
                .method_46434(field_22789 - 120, 172, 20, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("-"), btn -> deleteSelectedPreset())
                .method_46434(field_22789 - 96, 172, 20, 20).method_46431());

        // Created hidden; startNamingPreset shows it and focuses it.
        presetNameField = new class_342(field_22793, field_22789 - 120, 196, 100, 20, class_2561.method_43470("Name..."));
        presetNameField.method_47404(class_2561.method_43470("Name..."));
        presetNameField.method_1862(false);
        presetNameField.method_1856(true);
        method_37063(presetNameField);

        // These listeners run after the screen has handled the click, so a widget press such as
        // "+" takes effect before handleClick. Each returns consumed unchanged.
        ScreenMouseEvents.afterMouseClick(this).register((screen, click, consumed) -> {
            handleClick(click.comp_4798(), click.comp_4799());
            return consumed;
        });

        // Paints each cell the pointer crosses while dragging, without checking for thumbnails.
        ScreenMouseEvents.afterMouseDrag(this).register((screen, click, deltaX, deltaY, consumed) -> {
            handlePixelDraw(click.comp_4798(), click.comp_4799());
            return consumed;
        });

        // Makes a 16×16 texture and registers it under previewTextureId, which drawPresetPreview
        // uses for the CUSTOM thumbnail.
        previewTexture = new class_1043(() -> "bettercrosshair:custom_preview", 16, 16, true);
        previewTextureId = class_2960.method_60655("bettercrosshair", "custom_preview");
        class_310.method_1551().method_1531().method_4616(previewTextureId, previewTexture);
        // The new texture starts unfilled, so the next render must upload the grid.
        textureDirty = true;
    }

    /**
     * Shows the field empty and focused; while naming is active, pressing "+" again does nothing
     * here.
     */
    private void startNamingPreset() {
        // While naming, this press only confirms: the click listener saves the typed name.
        if (namingPreset) return;
        presetNameField.method_1862(true);
        presetNameField.method_25365(true);
        presetNameField.method_1852("");
    }

    /**
     * A blank or whitespace-only name becomes "Preset N", with N one past the current count; for
     * example, with two saved presets it becomes "Preset 3". After saving, it clears the canvas,
     * drops the saved selection, chooses CUSTOM and hides the field.
     */
    private void saveCurrentPreset() {
        String name = presetNameField.method_1882().trim();
        if (name.isEmpty()) name = "Preset " + (ModConfigManager.config.savedPresets.size() + 1);

        ModConfigManager.config.savedPresets.add(new ModConfig.SavedPreset(name, customPixels));
        ModConfigManager.save();

        Arrays.fill(customPixels, 0);
        textureDirty = true;
        selectedSavedPresetIndex = -1;
        selectedPreset = ModConfig.CrosshairPreset.CUSTOM;
        namingPreset = false;
        presetNameField.method_1862(false);
        presetNameField.method_1852("");
    }

    /**
     * Does nothing unless a saved preset is highlighted and its index is still in range. After a
     * delete it clears both the selection and the canvas.
     */
    private void deleteSelectedPreset() {
        if (selectedSavedPresetIndex >= 0 && selectedSavedPresetIndex < ModConfigManager.config.savedPresets.size()) {
            ModConfigManager.config.savedPresets.remove(selectedSavedPresetIndex);
            ModConfigManager.save();
            selectedSavedPresetIndex = -1;
            Arrays.fill(customPixels, 0);
            textureDirty = true;
        }
    }

    /**
     * Builds a one-option config screen bound to selectedColor, with this screen as its parent so
     * closing it returns here. Its save hook stores the pending color.
     */
    private void openColorPicker() {
        Option<Color> colorOption = Option.<Color>createBuilder()
                .name(class_2561.method_43470("Brush Color"))
                .binding(new Color(selectedColor, true), () -> new Color(selectedColor, true), val -> selectedColor = val.getRGB())
                .controller(ColorControllerBuilder::create)
                .build();

        class_437 colorScreen = YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("Pick Color"))
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("Color"))
                        .option(colorOption)
                        .build())
                .save(() -> selectedColor = colorOption.pendingValue().getRGB())
                .build()
                .generateScreen(this);

        class_310.method_1551().method_1507(colorScreen);
    }

    /**
     * Number of 40-px thumbnail slots left of the canvas after a 30-px margin, at least 1 so the
     * row and column division below never divides by zero. For example, width 400 gives canvasX
     * 136, then (136-30)/40 = 2 per row.
     */
    private int getMaxPerRow() {
        return Math.max(1, (getCanvasX() - 30) / (THUMBNAIL_SIZE + THUMBNAIL_PADDING));
    }

    /**
     * Reads the mod's resource and copies its top-left 16×16 pixels into the canvas. On any
     * exception it prints the stack trace and leaves the canvas as the caller left it, and it
     * marks the texture dirty either way.
     */
    private void loadPngIntoCanvas(String texturePath) {
        try (InputStream stream = class_310.method_1551().method_1478()
                .open(class_2960.method_60655("bettercrosshair", texturePath))) {
            class_1011 img = class_1011.method_4309(stream);
            for (int py = 0; py < 16; py++) {
                for (int px = 0; px < 16; px++) {
                    // getColorArgb already answers in the ARGB canvas format.
                    customPixels[py * 16 + px] = img.method_61940(px, py);
                }
            }
            img.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        textureDirty = true;
    }

    /**
     * Checked in order: confirm naming, arm naming, built-in row, saved grid, then the canvas. The
     * first match returns, so a click on a thumbnail never paints.
     */
    private void handleClick(double mouseX, double mouseY) {
        if (namingPreset) {
            saveCurrentPreset();
            return;
        }
        if (presetNameField.field_22764) {
            // The "+" press that showed the field runs before this listener, so naming starts
            // once that click is done and the name can be typed.
            namingPreset = true;
            return;
        }

        // Hit boxes must match the layout in render: one row at y 40, with thumbnail i starting at
        // x = 20 + i*40.
        ModConfig.CrosshairPreset[] presets = ModConfig.CrosshairPreset.values();
        int startX = 20, startY = 40;

        for (int i = 0; i < presets.length; i++) {
            int tx = startX + i * (THUMBNAIL_SIZE + THUMBNAIL_PADDING);
            if (mouseX >= tx && mouseX <= tx + THUMBNAIL_SIZE && mouseY >= startY && mouseY <= startY + THUMBNAIL_SIZE) {
                selectedPreset = ModConfig.CrosshairPreset.CUSTOM;
                selectedSavedPresetIndex = -1;
                loadPresetIntoCanvas(presets[i]);
                return;
            }
        }

        // Saved presets start at y 40+32+25 = 97 and wrap every maxPerRow entries, with rows 47 px
        // apart to leave room for the name label.
        int savedStartY = startY + THUMBNAIL_SIZE + 25;
        int maxPerRow = getMaxPerRow();
        for (int i = 0; i < ModConfigManager.config.savedPresets.size(); i++) {
            int row = i / maxPerRow;
            int col = i % maxPerRow;
            int tx = startX + col * (THUMBNAIL_SIZE + THUMBNAIL_PADDING);
            int ty = savedStartY + row * (THUMBNAIL_SIZE + 15);
            if (mouseX >= tx && mouseX <= tx + THUMBNAIL_SIZE && mouseY >= ty && mouseY <= ty + THUMBNAIL_SIZE) {
                selectedSavedPresetIndex = i;
                selectedPreset = ModConfig.CrosshairPreset.CUSTOM;
                // Copies the stored pixels, so painting never changes the saved preset itself.
                customPixels = Arrays.copyOf(ModConfigManager.config.savedPresets.get(i).pixels, 16 * 16);
                textureDirty = true;
                return;
            }
        }

        // A click that hits no thumbnail paints one cell if it lands on the canvas.
        handlePixelDraw(mouseX, mouseY);
    }

    /**
     * Clears the canvas first, so a PNG that fails to load leaves it empty. CUSTOM instead
     * replaces the grid with a copy of the pixels the config holds from the last Done.
     */
    private void loadPresetIntoCanvas(ModConfig.CrosshairPreset preset) {
        Arrays.fill(customPixels, 0);
        switch (preset) {
            case DEFAULT -> loadPngIntoCanvas("textures/crosshair.png");
            case DOT -> loadPngIntoCanvas("textures/dot.png");
            case ARROW -> loadPngIntoCanvas("textures/arrow.png");
            case FANCY -> loadPngIntoCanvas("textures/fancy.png");
            case CUSTOM -> {
                customPixels = Arrays.copyOf(
                        ModConfigManager.config.customPixels, 16 * 16);
            }
        }
        textureDirty = true;
    }
    /**
     * Maps the pointer to a cell by integer division. For example, with canvasX 136 and mouseX
     * 150, (150-136)/8 gives column 1. The strict upper bounds keep px and py within 0..15.
     */
    private void handlePixelDraw(double mouseX, double mouseY) {
        int canvasX = getCanvasX(), canvasY = getCanvasY();
        if (mouseX >= canvasX && mouseX < canvasX + CANVAS_SIZE && mouseY >= canvasY && mouseY < canvasY + CANVAS_SIZE) {
            int px = (int)((mouseX - canvasX) / CANVAS_SCALE);
            int py = (int)((mouseY - canvasY) / CANVAS_SCALE);
            if (px >= 0 && px < 16 && py >= 0 && py < 16) {
                customPixels[py * 16 + px] = erasing ? 0x00000000 : selectedColor;
                textureDirty = true;
                selectedPreset = ModConfig.CrosshairPreset.CUSTOM;
            }
        }
    }

    /**
     * Centers the canvas horizontally; its top stays fixed at y 110 whatever the height.
     */
    private int getCanvasX() { return field_22789 / 2 - CANVAS_SIZE / 2; }
    private int getCanvasY() { return 110; }

    /**
     * Skips the work when nothing changed or the texture has no image yet. Otherwise it rewrites
     * all 256 pixels, uploads them with method_4524 and only then clears the flag.
     */
    private void updatePreviewTexture() {
        if (!textureDirty) return;
        class_1011 img = previewTexture.method_4525();
        if (img == null) return;
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++) {
                int argb = customPixels[y * 16 + x];
                int a = (argb >> 24) & 0xFF, r = (argb >> 16) & 0xFF, g = (argb >> 8) & 0xFF, b = argb & 0xFF;
                // Converts from ARGB to the image's ABGR layout.
                // For example, 0xFFFF0000 (red) is stored as 0xFF0000FF.
                img.method_4305(x, y, (a << 24) | (b << 16) | (g << 8) | r);
            }
        previewTexture.method_4524();
        textureDirty = false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Fills the whole screen with an opaque dark background before anything else is drawn.
        context.method_25294(0, 0, field_22789, field_22790, 0xFF1A1A1A);
        context.method_25300(field_22793, "Crosshair Presets", field_22789 / 2, 15, 0xFFFFFFFF);

        // Runs before the thumbnails are drawn, so the CUSTOM thumbnail shows the current grid in
        // this frame.
        updatePreviewTexture();

        // Presets
        ModConfig.CrosshairPreset[] presets = ModConfig.CrosshairPreset.values();
        int startX = 20, startY = 40;
        context.method_25303(field_22793, "Built-in:", startX, startY - 10, 0xFF888888);

        for (int i = 0; i < presets.length; i++) {
            int tx = startX + i * (THUMBNAIL_SIZE + THUMBNAIL_PADDING);
            // A built-in thumbnail is highlighted only when it matches the working preset and no
            // saved preset is selected.
            boolean isSelected = presets[i] == selectedPreset && selectedSavedPresetIndex == -1;
            context.method_25294(tx - 2, startY - 2, tx + THUMBNAIL_SIZE + 2, startY + THUMBNAIL_SIZE + 2,
                    isSelected ? 0xFF4444AA : 0xFF333333);
            context.method_25294(tx, startY, tx + THUMBNAIL_SIZE, startY + THUMBNAIL_SIZE, 0xFF111111);
            drawPresetPreview(context, presets[i], tx, startY, THUMBNAIL_SIZE);
            context.method_25300(field_22793, presets[i].toString(), tx + THUMBNAIL_SIZE / 2, startY + THUMBNAIL_SIZE + 2, 0xFFAAAAAA);
        }

        // Saved presets
        int savedStartY = startY + THUMBNAIL_SIZE + 25;
        int maxPerRow = getMaxPerRow();

        if (!ModConfigManager.config.savedPresets.isEmpty()) {
            context.method_25303(field_22793, "Saved:", startX, savedStartY - 10, 0xFF888888);
            for (int i = 0; i < ModConfigManager.config.savedPresets.size(); i++) {
                ModConfig.SavedPreset saved = ModConfigManager.config.savedPresets.get(i);
                int row = i / maxPerRow;
                int col = i % maxPerRow;
                int tx = startX + col * (THUMBNAIL_SIZE + THUMBNAIL_PADDING);
                int ty = savedStartY + row * (THUMBNAIL_SIZE + 15);
                boolean isSelected = selectedSavedPresetIndex == i;
                context.method_25294(tx - 2, ty - 2, tx + THUMBNAIL_SIZE + 2, ty + THUMBNAIL_SIZE + 2,
                        isSelected ? 0xFF4444AA : 0xFF333333);
                context.method_25294(tx, ty, tx + THUMBNAIL_SIZE, ty + THUMBNAIL_SIZE, 0xFF111111);
                drawSavedPresetPreview(context, saved, tx, ty, THUMBNAIL_SIZE);
                context.method_25300(field_22793, saved.name, tx + THUMBNAIL_SIZE / 2, ty + THUMBNAIL_SIZE + 2, 0xFFAAAAAA);
            }
        }

        // Draws the widgets between the thumbnails and the canvas, so the canvas is painted over
        // anything they share.
        super.method_25394(context, mouseX, mouseY, delta);

        // Canvas
        int canvasX = getCanvasX(), canvasY = getCanvasY();
        context.method_27534(field_22793, class_2561.method_43470("Editor"), field_22789 / 2, canvasY - 12, 0xFFFFFFFF);
        context.method_25294(canvasX - 1, canvasY - 1, canvasX + CANVAS_SIZE + 1, canvasY + CANVAS_SIZE + 1, 0xFF555555);

        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++) {
                int px = canvasX + x * CANVAS_SCALE, py = canvasY + y * CANVAS_SCALE;
                int color = customPixels[y * 16 + x];
                // Transparent cells show a checkerboard chosen by the parity of x+y; any nonzero
                // alpha draws the stored color as given.
                if (((color >> 24) & 0xFF) == 0)
                    context.method_25294(px, py, px + CANVAS_SCALE, py + CANVAS_SCALE, ((x + y) % 2 == 0) ? 0xFF888888 : 0xFF666666);
                else
                    context.method_25294(px, py, px + CANVAS_SCALE, py + CANVAS_SCALE, color);
                // A faint 1-px top and left edge on each cell forms the grid lines.
                context.method_25294(px, py, px + CANVAS_SCALE, py + 1, 0x22000000);
                context.method_25294(px, py, px + 1, py + CANVAS_SCALE, 0x22000000);
            }

        // The swatch shows gray while erasing, otherwise the brush color.
        context.method_25294(field_22789 - 120, 83, field_22789 - 20, 100, erasing ? 0xFF888888 : selectedColor);
        context.method_25303(field_22793, erasing ? "Mode: Erase" : "Mode: Draw", field_22789 - 120, 172, 0xFFAAAAAA);

        if (namingPreset)
            context.method_25303(field_22793, "Enter name, click + to confirm:", field_22789 - 120, 220, 0xFFFFFFFF);
    }

    /**
     * Scale is 32/16 = 2, so each cell becomes a 2-px square; transparent cells are skipped and
     * the dark backing shows through.
     */
    private void drawSavedPresetPreview(class_332 context, ModConfig.SavedPreset saved, int x, int y, int size) {
        int scale = Math.max(1, size / 16);
        for (int py = 0; py < 16; py++)
            for (int px = 0; px < 16; px++) {
                int color = saved.pixels[py * 16 + px];
                if (((color >> 24) & 0xFF) != 0)
                    context.method_25294(x + px * scale, y + py * scale, x + px * scale + scale, y + py * scale + scale, color);
            }
    }

    /**
     * Built-ins draw their PNG scaled to size. CUSTOM draws the dynamic texture, which shows the
     * working canvas rather than the config's stored pixels, and draws nothing if that texture was
     * never registered.
     */
    private void drawPresetPreview(class_332 context, ModConfig.CrosshairPreset preset, int x, int y, int size) {
        String texturePath = switch (preset) {
            case DEFAULT -> "textures/crosshair.png";
            case DOT -> "textures/dot.png";
            case ARROW -> "textures/arrow.png";
            case FANCY -> "textures/fancy.png";
            case CUSTOM -> null;
        };
        if (texturePath != null) {
            class_2960 id = class_2960.method_60655("bettercrosshair", texturePath);
            context.method_25291(class_10799.field_56883, id, x, y, 0, 0, size, size, size, size, 0xFFFFFFFF);
        } else if (previewTextureId != null) {
            context.method_25291(class_10799.field_56883, previewTextureId, x, y, 0, 0, size, size, size, size, 0xFFFFFFFF);
        }
    }

    /**
     * Releases the preview texture when the screen is removed; init makes a new one if the screen
     * is shown again.
     */
    @Override
    public void method_25432() {
        if (previewTexture != null) previewTexture.close();
    }

    /**
     * Closing goes straight back to the parent without writing selectedPreset or customPixels, so
     * unsaved edits to the canvas are dropped.
     */
    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(parent);
    }
}
