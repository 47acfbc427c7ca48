package net.minecraft;

/**
 * Stand-in for the game's input utilities (not the game's code): only the input type.
 */
public class class_3675 {
    /** The kind of input a key binding listens to. */
    public enum class_307 {
        field_1668
    }
}
