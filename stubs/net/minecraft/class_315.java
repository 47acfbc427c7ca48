package net.minecraft;

/**
 * Stand-in for the game's options (not the game's code): only whether the HUD is hidden (F1).
 */
public class class_315 {
    public boolean field_1842;
}
