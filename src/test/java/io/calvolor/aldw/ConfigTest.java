/*
 * Writes config/aldw.json by hand, reloads it through the shared ConfigManager and checks what is
 * read back from a partial, an empty and a malformed file. Each test saves the file's text first,
 * then writes it back and reloads it afterwards, because the manager and the file are shared by
 * every test in the run.
 */
package io.calvolor.aldw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.calvolor.aldw.config.ConfigManager;

import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A load of config/aldw.json, as the main entry point does at each start. */
class ConfigTest {
    private static final ConfigManager CONFIG = ALowDurabilityWarner.CONFIG_MANAGER;
    private String kept;

    @BeforeEach
    void keepTheFile() throws Exception {
        // This loads the mod once for the run, and the mod writes its default file on that first
        // load, so the file exists before it is read here.
        Game.client();
        kept = Files.readString(Game.CONFIG);
    }

    @AfterEach
    void putTheFileBack() throws Exception {
        Files.writeString(Game.CONFIG, kept);
        // Reloading after the restore brings the in-memory config back in line with the file for
        // the next test.
        CONFIG.loadConfig();
    }

    @Test
    void savedFileIsReadBack() throws Exception {
        Files.writeString(Game.CONFIG, "{\"lowDurabilityThreshold\": 0.3, \"criticalWarningColor\": 255}");
        CONFIG.loadConfig();
        assertEquals(0.3f, CONFIG.getConfig().getLowDurabilityThreshold());
        assertEquals(255, CONFIG.getConfig().getCriticalWarningColor());
        // The critical threshold is missing from the written JSON, so its default of 0.05 fills
        // the gap.
        assertEquals(0.05f, CONFIG.getConfig().getCriticalDurabilityThreshold());
    }

    @Test
    void emptyFileGivesTheDefaultsAndWritesThem() throws Exception {
        Files.writeString(Game.CONFIG, "");
        CONFIG.loadConfig();
        assertEquals(0.1f, CONFIG.getConfig().getLowDurabilityThreshold());
        assertEquals(0.1f, Game.saved().get("lowDurabilityThreshold").getAsFloat());
    }

    @Test
    void malformedFileGivesTheDefaultsAndIsLeftAsItWas() throws Exception {
        Files.writeString(Game.CONFIG, "{ not json");
        CONFIG.loadConfig();
        assertEquals(0xFFFF5555, CONFIG.getConfig().getLowDurabilityWarningColor());
        assertEquals("{ not json", Files.readString(Game.CONFIG));
    }
}
