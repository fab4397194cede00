// Stand-in for Fabric Loader's client launcher (KnotClient), for running the mod off the game.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class KnotClient {

    private record Injection(Object mixin, Method method, boolean cancellable) {}

    /**
     * The loaded mixins' injections, by target method and point, such as "method_1736:HEAD".
     */
    private static final Map<String, List<Injection>> injections = new HashMap<>();

    /**
     * Starts the game in the given game directory (run/ by default), renders a HUD frame, opens
     * the mod's config screen as Mod Menu's Configure button does, renders that, and saves both
     * frames under screenshots/.
     */
    public static void main(String[] args) throws IOException {
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        class_310 client = launch(gameDir);
        Path screenshots = Files.createDirectories(gameDir.resolve("screenshots"));
        Path hud = screenshots.resolve("hud.png");
        ImageIO.write(client.renderFrame(), "png", hud.toFile());
        ModMenuApi.openConfigScreen(null);
        Path config = screenshots.resolve("config.png");
        ImageIO.write(client.renderFrame(), "png", config.toFile());
        System.out.println(hud.toAbsolutePath());
        System.out.println(config.toAbsolutePath());
    }

    /**
     * Reads every fabric.mod.json on the class path, loads the mixin configs it lists, creates
     * the client in a world with its local player, and runs the client entrypoints.
     */
    public static class_310 launch(Path gameDir) throws IOException {
        injections.clear();
        Map<String, List<String>> entrypoints = new HashMap<>();
        ClassLoader classLoader = KnotClient.class.getClassLoader();
        for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
            JsonObject mod = read(url);
            // A mod file without an entrypoints object or a mixins array fails here, while Fabric
            // Loader treats both keys as optional.
            for (Map.Entry<String, JsonElement> key : mod.getAsJsonObject("entrypoints").entrySet())
                for (JsonElement className : key.getValue().getAsJsonArray())
                    entrypoints.computeIfAbsent(key.getKey(), k -> new ArrayList<>()).add(className.getAsString());
            for (JsonElement config : mod.getAsJsonArray("mixins"))
                loadMixins(read(classLoader.getResource(config.getAsString())));
        }
        class_310 client = new class_310(640, 360);
        client.field_1724 = new class_746(new class_1299());
        new FabricLoader(gameDir, entrypoints).getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        return client;
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void loadMixins(JsonObject config) {
        String pkg = config.get("package").getAsString();
        for (String side : List.of("mixins", "client")) {
            if (!config.has(side)) continue;
            for (JsonElement name : config.getAsJsonArray(side)) {
                try {
                    Class<?> mixinClass = Class.forName(pkg + "." + name.getAsString());
                    Object mixin = mixinClass.getDeclaredConstructor().newInstance();
                    for (Method method : mixinClass.getDeclaredMethods()) {
                        Inject inject = method.getAnnotation(Inject.class);
                        if (inject == null) continue;
                        method.setAccessible(true);
                        for (String target : inject.method())
                            injections.computeIfAbsent(target + ":" + inject.at()[0].value(), k -> new ArrayList<>())
                                    .add(new Injection(mixin, method, inject.cancellable()));
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot load mixin " + name, e);
                }
            }
        }
    }

    /**
     * Called by a target method at HEAD or TAIL: runs the injections there with the target's
     * arguments; a cancelled answer ends the target method.
     */
    public static CallbackInfo inject(String method, String at, Object... args) {
        CallbackInfo ci = new CallbackInfo(method, false);
        for (Injection injection : injections.getOrDefault(method + ":" + at, List.of())) {
            ci = new CallbackInfo(method, injection.cancellable());
            Object[] withCi = Arrays.copyOf(args, args.length + 1);
            withCi[args.length] = ci;
            try {
                injection.method().invoke(injection.mixin(), withCi);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (ci.isCancelled()) break;
        }
        return ci;
    }
}
