package com.solvavo.bettercrosshair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the live config and keeps it in bettercrosshair.json in the loader's config directory.
 */
@Environment(EnvType.CLIENT)
public class ModConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Starts as the defaults so nothing reads null before load.
     */
    public static ModConfig config = new ModConfig();

    private static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("bettercrosshair.json");
    }

    /**
     * Replaces the config with the file's; with no file, or one that can't be read, the defaults
     * are used.
     */
    public static void load() {
        Path file = configFile();
        ModConfig loaded = null;
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                loaded = GSON.fromJson(reader, ModConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Gson returns null for an empty file, so that case also falls back to the defaults
        // instead of leaving config null.
        config = loaded != null ? loaded : new ModConfig();
    }

    public static void save() {
        Path file = configFile();
        try {
            // A fresh game directory may have no config folder yet.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) {
            // A failed write is only printed, and the live config is kept as it is.
            e.printStackTrace();
        }
    }
}
