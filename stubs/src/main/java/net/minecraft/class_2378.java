// Stand-in for Minecraft's Registry (class_2378), for running the mod off the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {

    private final Map<T, class_2960> ids = new HashMap<>();

    /**
     * Nothing is checked here; the game refuses a second entry under an id already used.
     */
    public static <T> T method_10230(class_2378<T> registry, class_2960 id, T entry) {
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }
}
