// Stand-in for Fabric Loader's Environment annotation, for running the mod off the game.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
