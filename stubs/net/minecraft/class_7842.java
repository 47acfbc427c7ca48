package net.minecraft;

/**
 * Stand-in for the game's text label (not the game's code); fonts are not rebuilt, so its width is
 * taken as 6 pixels a character.
 */
public class class_7842 extends class_339 {
    public class_7842(class_2561 message, class_327 renderer) {
        super(0, 0, 6 * message.getString().length(), renderer.field_2000, message);
    }
}
