package net.minecraft;

/**
 * Stand-in for the game's formatting codes (not the game's code): the three colours the mod uses.
 */
public enum class_124 {
    /**
     * Alpha FF here; the game's formatting colours are RGB only.
     */
    field_1068(0xFFFFFFFF),
    field_1060(0xFF55FF55),
    field_1061(0xFFFF5555);

    final int color;

    class_124(int color) {
        this.color = color;
    }
}
