package com.solvavo.bettercrosshair;

import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_310;

import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in game with the mod, as the launcher does, in a fresh game directory.
 */
abstract class GameTest {

    static final int RED = 0xFFFF0000, WHITE = 0xFFFFFFFF;

    /**
     * JUnit gives each test a new directory, so no config file carries over between tests.
     */
    @TempDir
    Path gameDir;
    class_310 client;

    void start() throws IOException {
        // Each call launches a new client in the same directory, so a second call acts as a
        // restart.
        client = KnotClient.launch(gameDir);
    }

    int pixel(int x, int y) {
        return client.renderFrame().getRGB(x, y);
    }

    Path configFile() {
        return gameDir.resolve("config/bettercrosshair.json");
    }
}
