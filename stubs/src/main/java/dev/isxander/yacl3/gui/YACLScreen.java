// Stand-in for YACL's YACLScreen, for running the mod off the game: shows the categories and options, saves and closes.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import net.minecraft.class_332;
import net.minecraft.class_437;

public class YACLScreen extends class_437 {

    public final YetAnotherConfigLib config;
    private final class_437 parent;

    public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
        super(config.title());
        this.config = config;
        this.parent = parent;
    }

    /**
     * Writes every changed pending value through its setter, then runs the save function.
     */
    public void finishOrSave() {
        // This stub always runs the save function and stays open; YACL saves only pending changes
        // and closes the screen when there are none.
        for (ConfigCategory category : config.categories())
            for (Option<?> option : category.options()) option.applyValue();
        config.saveFunction().run();
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xFF202020);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 6, 0xFFFFFFFF);
        int y = 22;
        for (ConfigCategory category : config.categories()) {
            context.method_27534(field_22793, category.name(), field_22789 / 2, y, 0xFFFFFF55);
            y += 12;
            for (Option<?> option : category.options()) {
                context.method_25303(field_22793, option.name().string() + ": " + option.formatValue(), 20, y, 0xFFE0E0E0);
                y += 11;
            }
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
