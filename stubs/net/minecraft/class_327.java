package net.minecraft;

/**
 * Stand-in for the game's text renderer (not the game's code): fonts are not rebuilt, only the
 * font height is known.
 */
public class class_327 {
    public final int field_2000 = 9;
}
