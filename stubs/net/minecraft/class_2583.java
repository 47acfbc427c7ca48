package net.minecraft;

/**
 * Stand-in for the game's text style (not the game's code): only a colour, or none, in which case
 * the text takes the colour around it.
 */
public final class class_2583 {
    private final Integer color;

    class_2583(Integer color) {
        this.color = color;
    }

    /** An ARGB colour. */
    public class_2583 method_36139(int color) {
        return new class_2583(color);
    }

    public class_2583 method_10977(class_124 formatting) {
        return new class_2583(formatting.color);
    }

    Integer color() {
        return color;
    }
}
