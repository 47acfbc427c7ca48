package net.minecraft;

/**
 * Stand-in for the game's clickable widget (not the game's code): a message in a box, drawn at the
 * box's top left corner.
 */
public abstract class class_339 implements class_364 {
    int x;
    int y;
    final int width;
    final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** Host-only: a click on the widget; a widget that is not a button does nothing. */
    public void press() {
    }

    void render(class_332 context) {
        context.method_27535(class_310.method_1551().field_1772, message, x, y, 0xFFFFFFFF);
    }
}
