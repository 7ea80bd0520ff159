/*
 * Stores boolean flags by string key in a JSON file and reads or rewrites the whole file on each
 * call. File setup matches DataHandler: directories and the file are created when absent, and an
 * empty file is seeded with an empty object. setBool puts one key and writes everything back.
 * getBool casts the stored value and defaults to true when the key is missing.
 * ChangeEyeHeightCommand writes the changeEyeHeight key and EntityMixin reads it.
 */
package de.evdevel.playerscaler.client;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SettingsHandler {
    private static final Gson GSON = new Gson();
    private static final Type TYPE =
            new TypeToken<Map<String, Object>>() {}.getType();

    private final Path path;

    public SettingsHandler(Path path) {
        this.path = path;
        File file = path.toFile();
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            if (Files.size(path) == 0L) {
                reset();
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to initialize config file", e);
        }
    }

    public void setBool(String path, boolean value) {
        Map<String, Object> config = readConfig();
        config.put(path, value);
        writeConfig(config);
    }

    public boolean getBool(String path) {
        Map<String, Object> config = readConfig();
        // Gson reads JSON true and false into Boolean inside a Map<String, Object>, so the cast
        // works for values written by setBool. A missing key yields true, so changeEyeHeight stays
        // on until it is set to false.
        return (boolean) config.getOrDefault(path, true);
    }

    public void reset() {
        writeConfig(new HashMap<>());
    }

    private Map<String, Object> readConfig() {
        try {
            String content = Files.readString(path);
            if (content.isBlank()) {
                return new HashMap<>();
            }
            return GSON.fromJson(content, TYPE);
        } catch (IOException e) {
            return new HashMap<>();
        }
    }

    private void writeConfig(Map<String, Object> config) {
        try (FileWriter writer = new FileWriter(path.toFile())) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            throw new RuntimeException("Failed to write config", e);
        }
    }
}
