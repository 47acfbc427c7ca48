package net.minecraft;

/**
 * Stand-in for the game's client player (not the game's code): only its inventory.
 */
public class class_746 {
    private final class_1661 inventory = new class_1661();

    public class_1661 method_31548() {
        return inventory;
    }
}
