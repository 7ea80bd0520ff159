// Stand-in for Fabric Loader: applies the mixins with real Mixin, starts the client.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Launch extends ClassLoader implements FabricLoader {
    private static final String[] PARENT_FIRST = {"java", "jdk.", "com.google.", "org.spongepowered.", "com.llamalad7.",
            "org.objectweb.", "net.fabricmc.api.", "net.fabricmc.loader."};
    public static Launch instance;

    private final Path gameDir;

    private Launch(Path gameDir) { this.gameDir = gameDir; }

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>(Map.of("--username", "Player", "--players", "", "--gameDir", "."));
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        instance = new Launch(Path.of(options.get("--gameDir")));
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                instance.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();

        MixinBootstrap.init();
        MixinExtrasBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        MixinService.phase.accept(MixinEnvironment.Phase.DEFAULT);

        Object client = instance.loadClass("net.minecraft.class_310").getConstructor(String.class, String.class)
                .newInstance(options.get("--username"), options.get("--players"));
        // Client entrypoints run here after the client object is constructed, where Fabric Loader
        // calls them from inside the client's constructor.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) instance.loadClass(entrypoint.getAsString()).getConstructor().newInstance())
                    .onInitializeClient();
        }
        client.getClass().getMethod("run").invoke(client);
    }

    @Override
    public Path getConfigDir() { return gameDir.resolve("config"); }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            InputStream in = Arrays.stream(PARENT_FIRST).anyMatch(name::startsWith) ? null
                    : getResourceAsStream(name.replace('.', '/') + ".class");
            if (in == null) {
                return super.loadClass(name, resolve);
            }
            try (in) {
                byte[] bytes = MixinService.transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
