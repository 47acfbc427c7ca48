package net.minecraft;

/**
 * Stand-in for the game's screen element (not the game's code): the type of a screen's children.
 */
public interface class_364 {
}
