// Stand-in for Minecraft's ResourceManager (class_3300), for running the mod off the game.
package net.minecraft;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Serves assets/<namespace>/<path> from the class path, where the game and its mods keep them.
 */
public class class_3300 {

    public InputStream open(class_2960 id) throws FileNotFoundException {
        String path = "assets/" + id.namespace() + "/" + id.path();
        InputStream stream = class_3300.class.getClassLoader().getResourceAsStream(path);
        if (stream == null) throw new FileNotFoundException(path);
        return stream;
    }
}
