// Stand-in for Minecraft's TextureManager (class_1060), for running the mod off the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {

    private final Map<class_2960, class_1043> textures = new HashMap<>();

    public void method_4616(class_2960 id, class_1043 texture) {
        textures.put(id, texture);
    }

    /**
     * An unknown id gives null here; the game's TextureManager loads it from resources instead.
     */
    public class_1043 method_4619(class_2960 id) {
        return textures.get(id);
    }
}
