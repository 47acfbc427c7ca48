package net.minecraft;

/**
 * Stand-in for the game's layout positioner (not the game's code): the space beside, above and
 * below a grid cell, and whether its widget is centred in it.
 */
public class class_7847 {
    int beside;
    int above;
    int below;
    boolean centered;

    /** The space between columns. */
    public class_7847 method_46477(int space) {
        beside = space;
        return this;
    }

    /** The space below the row. */
    public class_7847 method_46475(int space) {
        below = space;
        return this;
    }

    /** The space above the row. */
    public class_7847 method_46471(int space) {
        above = space;
        return this;
    }

    /** Centres the widget across its columns. */
    public class_7847 method_46467() {
        centered = true;
        return this;
    }

    class_7847 copy() {
        class_7847 copy = new class_7847();
        copy.beside = beside;
        copy.above = above;
        copy.below = below;
        copy.centered = centered;
        return copy;
    }
}
