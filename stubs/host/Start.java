/*
 * Loads the mod from the entry points named in fabric.mod.json, then replays player actions read
 * one per line from standard input and prints the drawn lines. With the argument datagen it prints
 * the generated packs instead.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_746;

/**
 * Stand-in for the game and its loader (not their code): loads the mod's entry points as its
 * fabric.mod.json names them, then plays a player's actions, one a line from standard input, and
 * prints what the game would draw. With the argument "datagen" it runs the data generators instead.
 */
public final class Start {
    private static final int RIGHT_SHIFT = 344;

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("datagen")) {
            datagen().packs().forEach(System.out::println);
            return;
        }
        load();
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                act(client, line.trim());
            } catch (RuntimeException e) {
                System.out.println("skipped '" + line + "': " + e);
            }
        }
    }

    /** Runs the main entry points, then the client ones, as the loader does. */
    public static void load() throws Exception {
        JsonObject mod = mod();
        for (Object entrypoint : entrypoints(mod, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints(mod, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    /** Runs the data generator entry points on one generator and returns it. */
    public static FabricDataGenerator datagen() throws Exception {
        JsonObject mod = mod();
        FabricDataGenerator generator = new FabricDataGenerator(mod.get("id").getAsString());
        for (Object entrypoint : entrypoints(mod, "fabric-datagen")) {
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
        }
        return generator;
    }

    private static JsonObject mod() throws Exception {
        try (Reader reader = new InputStreamReader(Start.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static List<Object> entrypoints(JsonObject mod, String key) throws Exception {
        List<Object> entrypoints = new ArrayList<>();
        JsonArray names = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
        for (JsonElement name : names == null ? new JsonArray() : names) {
            // Unlike Fabric Loader, which also accepts entry points written as objects with an
            // adapter and a value, or as Class::member references, this stub reads each one as a
            // plain class name and calls its no-argument constructor.
            entrypoints.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return entrypoints;
    }

    private static void act(class_310 client, String line) {
        String[] words = line.split(" ", line.startsWith("give ") ? 4 : 3);
        switch (words[0]) {
            case "" -> { }
            case "give" -> {
                if (!client.field_1724.method_31548().add(new class_1799(words[3], Integer.parseInt(words[1]), Integer.parseInt(words[2])))) {
                    System.out.println("no empty slot for " + words[3]);
                }
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    client.tick();
                }
            }
            case "frame" -> {
                class_332 context = new class_332();
                client.render(context);
                context.drawn.forEach(System.out::println);
                if (context.drawn.isEmpty()) {
                    System.out.println("(nothing drawn)");
                }
            }
            case "key" -> class_304.press(RIGHT_SHIFT);
            case "click" -> child(client, words[1]).press();
            case "type" -> {
                if (!(child(client, words[1]) instanceof class_342 field)) {
                    throw new IllegalArgumentException("child " + words[1] + " is not a text field");
                }
                field.method_1852(words.length > 2 ? words[2] : "");
            }
            case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            default -> throw new IllegalArgumentException("no such action");
        }
    }

    private static class_339 child(class_310 client, String index) {
        if (client.field_1755 == null) {
            throw new IllegalStateException("no screen is open");
        }
        return (class_339) client.field_1755.method_25396().get(Integer.parseInt(index));
    }
}
