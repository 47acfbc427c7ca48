/*
 * Loads and saves the mod's settings as indented JSON in a file in the Fabric config directory,
 * and keeps one ModConfig object in memory. getConfig loads that object on its first call.
 * loadConfig reads the whole file and saveConfig overwrites it. Every failure path, whether a
 * missing file, an empty file, unreadable JSON or an I/O error, leaves a default ModConfig in
 * place rather than null.
 */
package io.calvolor.aldw.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import io.calvolor.aldw.ALowDurabilityWarner;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager {
    /**
     * Shared by all instances; pretty printing makes saved files indented and multi-line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final File configFile;
    /**
     * Null until the first load; module code reads and changes this same object through getConfig,
     * so saveConfig writes out whatever they changed.
     */
    private ModConfig config;

    public ConfigManager() {
        File configDir = FabricLoader.getInstance().getConfigDir().toFile();
        // Only the path is built here; no file is read or written until loadConfig or saveConfig
        // runs.
        this.configFile = new File(configDir, "aldw.json"); // Hardcoded config file name
    }

    public ModConfig getConfig() {
        if (config == null) {
            loadConfig(); // Load on first access if not already loaded
        }
        // Ensure config is never null after loading attempt
        return config;
    }

    /**
     * Each call replaces the config object, so references taken from an earlier getConfig call no
     * longer see later saves or changes.
     */
    public void loadConfig() {
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                // Gson returns null for an empty file, which the branch below handles, while
                // malformed JSON throws JsonParseException, caught below; fields absent from the
                // JSON keep ModConfig's initializer values.
                config = GSON.fromJson(reader, ModConfig.class);
                if (config == null) {
                    ALowDurabilityWarner.LOGGER.warn("Config file was empty or invalid, creating default config.");
                    config = new ModConfig();
                    saveConfig(); // Save the default config immediately
                } else {
                    ALowDurabilityWarner.LOGGER.info("Loaded config from {}", configFile.getName());
                }
            } catch (IOException | JsonParseException e) {
                ALowDurabilityWarner.LOGGER.error("Failed to load config file: " + configFile.getName(), e);
                // The default lives only in memory here; the unreadable file stays on disk until
                // some later saveConfig call overwrites it.
                config = new ModConfig(); // Use default config on error
            }
        } else {
            ALowDurabilityWarner.LOGGER.info("Config file not found, creating default config: {}", configFile.getName());
            config = new ModConfig();
            saveConfig(); // Create the file with defaults
        }
        // Ensure config is not null even if loading fails unexpectedly
        if (config == null) {
            config = new ModConfig();
        }
    }

    public void saveConfig() {
        if (config == null) {
            ALowDurabilityWarner.LOGGER.error("Attempted to save null config!");
            return; // Don't save null
        }
        // FileWriter truncates and rewrites the whole file; a write failure is only logged, so
        // callers never get an exception and the in-memory config is unchanged.
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            ALowDurabilityWarner.LOGGER.error("Failed to save config file: " + configFile.getName(), e);
        }
    }
}
