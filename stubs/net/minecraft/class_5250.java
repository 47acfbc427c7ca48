package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Stand-in for the game's mutable text (not the game's code): a literal or a translation key, a
 * style, and the parts appended to it.
 */
public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String content;
    private final boolean translatable;
    private final List<class_2561> parts = new ArrayList<>();
    private class_2583 style = new class_2583(null);

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_10852(class_2561 part) {
        parts.add(part);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        style = style.method_10977(formatting);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> restyle) {
        style = restyle.apply(style);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(content, translatable);
        copy.style = style;
        copy.parts.addAll(parts);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(resolve());
        parts.forEach(part -> text.append(part.getString()));
        return text.toString();
    }

    /**
     * The game's text types have no describe method. Here it lists each non-empty piece with its
     * colour as eight hex digits, and a part without its own colour takes its parent's.
     */
    @Override
    public String describe(int color) {
        int own = style.color() != null ? style.color() : color;
        StringBuilder text = new StringBuilder();
        if (!resolve().isEmpty()) {
            text.append(String.format("\"%s\" #%08X ", resolve(), own));
        }
        parts.forEach(part -> text.append(part.describe(own)));
        return text.toString();
    }

    /** A translatable text reads as its key where the language file has none, as in the game. */
    private String resolve() {
        if (!translatable) {
            return content;
        }
        if (language == null) {
            // Only this mod's English file is read, and only once, so a translatable text here
            // never follows the chosen language or other resource packs the way the game's
            // translations do.
            try (InputStream in = class_5250.class.getResourceAsStream("/assets/aldw/lang/en_us.json")) {
                language = in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() { }.getType());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language.getOrDefault(content, content);
    }
}
