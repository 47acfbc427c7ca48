package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's draw context (not the game's code): nothing is rendered; each text drawn
 * is kept as a line instead.
 */
public class class_332 {
    /** Host-only: each text drawn, as "x,y: " and its parts in quotes, each with its colour. */
    public final List<String> drawn = new ArrayList<>();

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        drawn.add(x + "," + y + ": " + text.describe(color).trim());
    }
}
