/*
 * Persists a JSON object that maps player UUID strings to a height. The whole file is read or
 * rewritten on every access, and nothing is cached, so edits made on disk show up on the next
 * call. The constructor creates missing parent directories and the file, and seeds a zero-byte
 * file with an empty object. setPlayer reads the map, puts one entry and writes everything back.
 * getPlayer reads the map and falls back to 1.8 for unknown UUIDs.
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
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class DataHandler {
    private static final Gson GSON = new Gson();
    private static final Type TYPE =
            new TypeToken<Map<String, Double>>() {}.getType();

    private final Path path;

    public DataHandler(Path path) {
        this.path = path;
        File file = path.toFile();
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Only a zero-byte file is seeded with "{}". A file that already has content is left
            // as it is.
            if (Files.size(path) == 0L) {
                reset();
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to initialize config file", e);
        }
    }

    public void setPlayer(UUID uuid, double size) {
        Map<String, Double> config = readConfig();
        config.put(uuid.toString(), size);
        writeConfig(config);
    }

    public double getPlayer(UUID uuid) {
        Map<String, Double> config = readConfig();
        return config.getOrDefault(uuid.toString(), 1.8);
    }

    public void reset() {
        writeConfig(new HashMap<>());
    }

    private Map<String, Double> readConfig() {
        try {
            String content = Files.readString(path);
            if (content.isBlank()) {
                return new HashMap<>();
            }
            // A read failure yields an empty map. getPlayer then returns 1.8, and setPlayer writes
            // back a map holding only the new entry.
            return GSON.fromJson(content, TYPE);
        } catch (IOException e) {
            return new HashMap<>();
        }
    }

    private void writeConfig(Map<String, Double> config) {
        try (FileWriter writer = new FileWriter(path.toFile())) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            throw new RuntimeException("Failed to write config", e);
        }
    }
}
