package net.minecraft;

/**
 * Stand-in for the game's text (not the game's code): the members the mod calls, and what the host
 * needs to print a drawn text.
 */
public interface class_2561 {
    /** A literal text. */
    static class_5250 method_43470(String literal) {
        return new class_5250(literal, false);
    }

    /** A translatable text, whose key is looked up in the mod's en_us.json when it is read. */
    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    /** A copy that can be changed without changing this text. */
    class_5250 method_27661();

    /** Host-only: the whole text as it reads. */
    String getString();

    /** Host-only: each part in quotes with its colour; a part without one takes {@code color}. */
    String describe(int color);
}
