package net.minecraft;

import java.util.function.Consumer;

/**
 * Stand-in for the game's text field (not the game's code): a text of at most a max length, drawn
 * in its colour, whose listener hears each change.
 */
public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private int color = 0xE0E0E0;
    private Consumer<String> listener;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    /** Sets the text, cut to the max length; the listener hears it when it changed. */
    public void method_1852(String text) {
        String newText = text.length() > maxLength ? text.substring(0, maxLength) : text;
        // Unlike the game, which notifies on every set, unchanged text is silent.
        if (!newText.equals(this.text)) {
            this.text = newText;
            if (listener != null) {
                listener.accept(newText);
            }
        }
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    public void method_1868(int color) {
        this.color = color;
    }

    @Override
    void render(class_332 context) {
        context.method_27535(class_310.method_1551().field_1772, class_2561.method_43470(text), x, y, color);
    }
}
