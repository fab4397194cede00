// Stand-in for Fabric Loader's FabricLoader, for running the mod off the game.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FabricLoader {

    private static FabricLoader instance;

    private final Path gameDir;
    private final Map<String, List<String>> entrypoints;

    /**
     * The loader of the game started last, with the entrypoint classes named by the mods.
     */
    public FabricLoader(Path gameDir, Map<String, List<String>> entrypoints) {
        this.gameDir = gameDir;
        this.entrypoints = entrypoints;
        instance = this;
    }

    /**
     * Null until a loader is constructed, unlike Fabric Loader's, which always exists in game.
     */
    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (String className : entrypoints.getOrDefault(key, List.of())) {
            try {
                result.add(type.cast(Class.forName(className).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + className, e);
            }
        }
        return result;
    }
}
