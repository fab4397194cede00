/*
 * Builds the mod's settings screen with YetAnotherConfigLib on top of the shared ModConfig
 * instance. Each option binds a reset default, a getter and a setter on that instance, and its
 * controller picks the widget. The library edits pending values, applies them through the setters
 * when the user saves, and then calls ModConfigManager.save. The Crosshair tab also has a button
 * that opens the preset editor. That editor keeps its own working copy until its Done button.
 */
package com.solvavo.bettercrosshair;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.ListOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.awt.Color;
import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ConfigScreen {

    /**
     * Takes the screen to return to and passes it to generateScreen, so closing the settings goes
     * back there.
     */
    public static class_437 create(class_437 parent) {
        // Every getter and setter lambda below captures this one object, so applied values land in
        // it directly before save persists them.
        ModConfig config = ModConfigManager.config;

        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("BetterCrosshair Settings"))

                // ── Tab: General ──────────────────────────────────────────────────
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("General"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Mod Enabled"))
                                .binding(true,
                                        () -> config.modEnabled,
                                        val -> config.modEnabled = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<ModConfig.AttackIndicatorMode>createBuilder()
                                .name(class_2561.method_43470("Attack Indicator Mode"))
                                .binding(ModConfig.AttackIndicatorMode.CROSSHAIR,
                                        () -> config.attackIndicatorMode,
                                        val -> config.attackIndicatorMode = val)
                                .controller(opt -> EnumControllerBuilder.create(opt)
                                        .enumClass(ModConfig.AttackIndicatorMode.class))
                                .build())
                        .build())

                // ── Tab: Effects ──────────────────────────────────────────────────
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("Effects"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Entity Target"))
                                .description(OptionDescription.of(
                                        class_2561.method_43470("When enabled, the crosshair changes color when looking at an entity.")))
                                .binding(true,
                                        () -> config.entityColorEnabled,
                                        val -> config.entityColorEnabled = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Entity Crosshair Color"))
                                .description(OptionDescription.of(
                                        class_2561.method_43470("The color the crosshair changes to when hovering over an entity.")))
                                .binding(Color.RED,
                                        () -> new Color(config.entityColor, true),
                                        val -> config.entityColor = val.getRGB())
                                .controller(ColorControllerBuilder::create)
                                .build())
                        .option(Option.<ModConfig.EntityColorTarget>createBuilder()
                                .name(class_2561.method_43470("Entity Color Target"))
                                .description(OptionDescription.of(
                                        class_2561.method_43470("Who triggers the entity crosshair color change.")))
                                .binding(ModConfig.EntityColorTarget.PLAYERS_AND_ENTITIES,
                                        () -> config.entityColorTarget,
                                        val -> config.entityColorTarget = val)
                                .controller(opt -> EnumControllerBuilder.create(opt)
                                        .enumClass(ModConfig.EntityColorTarget.class))
                                .build())
                        .group(ListOption.<String>createBuilder()
                                .name(class_2561.method_43470("Entity Whitelist"))
                                .description(OptionDescription.of(
                                        class_2561.method_43470("Entities that always trigger the color change. Use IDs like 'minecraft:zombie'.")))
                                .binding(new ArrayList<>(),
                                        () -> config.entityWhitelist,
                                        val -> config.entityWhitelist = val)
                                .controller(StringControllerBuilder::create)
                                .initial("")
                                .build())
                        .group(ListOption.<String>createBuilder()
                                .name(class_2561.method_43470("Entity Blacklist"))
                                .description(OptionDescription.of(
                                        class_2561.method_43470("Entities that never trigger the color change. Use IDs like 'minecraft:zombie'.")))
                                .binding(new ArrayList<>(),
                                        () -> config.entityBlacklist,
                                        val -> config.entityBlacklist = val)
                                .controller(StringControllerBuilder::create)
                                .initial("")
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Elytra Overlay"))
                                .description(OptionDescription.of(
                                        class_2561.method_43470("Shows an elytra overlay when wearing an elytra.")))
                                .binding(true,
                                        () -> config.elytraOverlayEnabled,
                                        val -> config.elytraOverlayEnabled = val)
                                .controller(TickBoxControllerBuilder::create)
                                .build())
                        .build())

                // ── Tab: Crosshair ────────────────────────────────────────────────
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("Crosshair"))
                        .option(ButtonOption.createBuilder()
                                .name(class_2561.method_43470("Crosshair Preset"))
                                .description(OptionDescription.of(
                                        class_2561.method_43470("Choose a crosshair style or create your own.")))
                                .action((screen, opt) ->
                                        class_310.method_1551().method_1507(new CrosshairPresetScreen(screen)))
                                .text(class_2561.method_43470("Open"))
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Normal Crosshair Color"))
                                .binding(Color.WHITE,
                                        () -> new Color(config.normalColor, true),
                                        val -> config.normalColor = val.getRGB())
                                .controller(ColorControllerBuilder::create)
                                .build())
                        .build())

                .save(ModConfigManager::save)
                .build()
                .generateScreen(parent);
    }
}
