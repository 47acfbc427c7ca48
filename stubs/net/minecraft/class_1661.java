package net.minecraft;

import java.util.Arrays;

/**
 * Stand-in for the player's inventory (not the game's code): 41 slots (main, armour and off hand),
 * empty at first.
 */
public class class_1661 {
    private final class_1799[] slots = new class_1799[41];

    public class_1661() {
        clear();
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    /** Host-only: puts the stack into the first empty slot; false when there is none. */
    public boolean add(class_1799 stack) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].method_7960()) {
                slots[i] = stack;
                return true;
            }
        }
        return false;
    }

    /** Host-only: empties every slot. */
    public void clear() {
        Arrays.fill(slots, class_1799.EMPTY);
    }
}
