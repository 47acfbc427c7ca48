package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's key binding (not the game's code): it counts the presses of its key
 * until the mod takes them.
 */
public class class_304 {
    private static final List<class_304> BINDINGS = new ArrayList<>();
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
        BINDINGS.add(this);
    }

    /** True once for each press not yet taken. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** Host-only: one press of the key with this code, queued on each binding of it. */
    public static void press(int code) {
        // Unlike the game, every binding on this key counts it.
        BINDINGS.stream().filter(binding -> binding.code == code).forEach(binding -> binding.timesPressed++);
    }
}
