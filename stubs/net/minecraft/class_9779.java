package net.minecraft;

/**
 * Stand-in for the game's render tick counter (not the game's code): the mod only passes it along.
 */
public class class_9779 {
}
