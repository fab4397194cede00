/*
 * Drives the crosshair preset editor, opened each time from the settings screen's Crosshair Preset
 * button, with clicks, drags, typing and Escape, and reads the centre pixel of each 8-pixel canvas
 * cell. Painting, erasing, clearing and colour picking change only the editor's canvas until Done
 * copies it into ModConfigManager.config and writes the file, while Escape drops it. The + button
 * stores a named preset in the config and the file, and - removes it from the config.
 */
package com.solvavo.bettercrosshair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * On the 640x360 window the canvas starts at (256, 110), 8 pixels a cell; the buttons on the
 * right start at x 520. Empty cells show the checkerboard.
 */
class PresetScreenTest extends GameTest {

    /**
     * As the asserts read them, LIGHT fills empty cells whose x + y is even and DARK those where
     * it is odd.
     */
    static final int BUTTONS_X = 570, LIGHT = 0xFF888888, DARK = 0xFF666666;

    YACLScreen settings;

    @BeforeEach
    void openEditor() throws Exception {
        start();
        // A null parent is enough here, since no test closes the settings screen itself.
        ModMenuApi.openConfigScreen(null);
        settings = (YACLScreen) client.field_1755;
        openFromSettings();
    }

    void openFromSettings() {
        ButtonOption preset = ConfigScreenTest.option(settings, "Crosshair Preset");
        preset.action().accept(settings, preset);
    }

    int cell(int x, int y) {
        // Reads 4 pixels in from the cell's corner: cell (3, 4) is read at (284, 146).
        return pixel(256 + x * 8 + 4, 110 + y * 8 + 4);
    }

    void paint(int x, int y) {
        client.mouseClick(256 + x * 8 + 4, 110 + y * 8 + 4);
    }

    @Test
    void builtInThumbnailLoadsRedAsRed() {
        client.mouseClick(76, 56); // Dot, whose test texture has one red pixel at (3, 4)
        assertEquals(RED, cell(3, 4));
        // Cells the texture leaves empty fall back to the checkerboard.
        assertEquals(LIGHT, cell(4, 4));

        BufferedImage frame = client.renderFrame();
        boolean titleShows = false;
        // Looks for any white pixel in the strip above the canvas where the title is drawn.
        for (int x = 280; x < 360; x++) for (int y = 15; y < 27; y++) titleShows |= frame.getRGB(x, y) == WHITE;
        assertTrue(titleShows);

        client.mouseClick(320, 340); // Done
        // Done stores the drawing as the Custom preset, though it was loaded from Dot.
        assertEquals(ModConfig.CrosshairPreset.CUSTOM, ModConfigManager.config.selectedPreset);
    }

    @Test
    void clickAndDragPaintEraseAndClear() {
        paint(0, 0);
        // A drag that starts inside cell (1, 0) paints that cell as well.
        client.mouseDrag(256 + 12, 110 + 4, 8, 0);
        assertEquals(WHITE, cell(0, 0));
        assertEquals(WHITE, cell(1, 0));

        client.mouseClick(BUTTONS_X, 114); // Erase
        paint(0, 0);
        // In Erase mode a click returns the cell to the checkerboard.
        assertEquals(LIGHT, cell(0, 0));
        client.mouseClick(BUTTONS_X, 136); // Draw
        paint(0, 0);
        assertEquals(WHITE, cell(0, 0));

        client.mouseClick(BUTTONS_X, 158); // Clear All
        // Clear All empties the canvas; (1, 0) shows a dark checker square.
        assertEquals(DARK, cell(1, 0));
    }

    @Test
    void pickedColourBecomesTheBrush() {
        paint(0, 0);
        assertEquals(WHITE, cell(0, 0));
        client.mouseClick(BUTTONS_X, 70); // Pick Color
        // Pick Color opens a settings screen holding a Brush Color option.
        YACLScreen picker = (YACLScreen) client.field_1755;
        ((Option<Object>) ConfigScreenTest.option(picker, "Brush Color")).requestSet(Color.GREEN);
        picker.finishOrSave();
        // Escape returns to the editor with its canvas still holding the drawing.
        client.pressEscape();
        // Back in the editor, the Custom thumbnail still shows the drawing.
        assertEquals(WHITE, pixel(180, 40));
        paint(0, 0);
        // The brush now paints with the picked colour's ARGB value.
        assertEquals(0xFF00FF00, cell(0, 0));
    }

    @Test
    void typedNameSavesThePresetToLoadAndDelete() throws Exception {
        paint(0, 0);
        client.mouseClick(530, 182); // +
        client.typeText("Ring");
        client.mouseClick(530, 182); // + again confirms
        // Confirming adds the preset with the canvas pixels, clears the canvas and writes the
        // file.
        ModConfig.SavedPreset saved = ModConfigManager.config.savedPresets.get(0);
        assertEquals("Ring", saved.name);
        assertEquals(WHITE, saved.pixels[0]);
        assertEquals(LIGHT, cell(0, 0));
        assertTrue(Files.readString(configFile()).contains("\"Ring\""));

        client.mouseClick(36, 113); // the saved thumbnail
        assertEquals(WHITE, cell(0, 0));
        // The - button deletes the loaded preset and clears the canvas again.
        client.mouseClick(554, 182); // -
        assertTrue(ModConfigManager.config.savedPresets.isEmpty());
        assertEquals(LIGHT, cell(0, 0));
    }

    @Test
    void doneSavesAndEscapeDoesNot() throws Exception {
        paint(0, 0);
        // Escape drops the unsaved drawing, so the config keeps 0 and no file is written.
        client.pressEscape();
        assertSame(settings, client.field_1755);
        assertEquals(0, ModConfigManager.config.customPixels[0]);
        assertFalse(Files.exists(configFile()));

        openFromSettings();
        paint(0, 0);
        client.mouseClick(320, 340); // Done
        assertSame(settings, client.field_1755);
        assertEquals(WHITE, ModConfigManager.config.customPixels[0]);
        // Concatenation turns WHITE into the text -1, the way Gson writes 0xFFFFFFFF in the int
        // array.
        assertTrue(Files.readString(configFile()).contains("" + WHITE));
    }
}
