package io.calvolor.aldw;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Start;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

/**
 * The mod loaded once per test run, as the start loads it, into a game folder with no config yet,
 * and a player put into the game; the mod keeps its state in static fields.
 */
final class Game {
    static final Path CONFIG = Path.of("config", "aldw.json");
    private static boolean loaded;

    private Game() {
    }

    static class_310 client() throws Exception {
        // Loads only once per run: the mod keeps its state in static fields, and a second load
        // would run its entry points again.
        if (!loaded) {
            // Starting with no config makes the first load write the defaults that LoadingTest
            // reads back.
            Files.deleteIfExists(CONFIG);
            Start.load();
            // The player goes in after loading, as Start.main does.
            class_310.method_1551().field_1724 = new class_746();
            loaded = true;
        }
        return class_310.method_1551();
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            class_310.method_1551().tick();
        }
    }

    static List<String> frame() {
        class_332 context = new class_332();
        class_310.method_1551().render(context);
        return context.drawn;
    }

    static JsonObject saved() throws IOException {
        return JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
    }
}
