package net.minecraft;

/**
 * Stand-in for the game's layout placement (not the game's code).
 */
public final class class_7843 {
    private class_7843() {
    }

    /** Places the layout in the area, aligned by the fractions (0.5 centres it). */
    public static void method_46443(class_7845 layout, int x, int y, int width, int height, float alignX, float alignY) {
        layout.moveTo(x + (int) ((width - layout.width) * alignX), y + (int) ((height - layout.height) * alignY));
    }
}
