package net.minecraft;

/**
 * Stand-in for the game's button (not the game's code): a press runs its action.
 */
public class class_4185 extends class_339 {
    private final class_4241 action;

    private class_4185(class_2561 message, int width, class_4241 action) {
        super(0, 0, width, 20, message);
        this.action = action;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 action) {
        return new class_7840(message, action);
    }

    @Override
    public void press() {
        action.onPress(this);
    }

    /** What a press does. */
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** Builds a button, 150 wide unless set. */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 action;
        private int width = 150;

        private class_7840(class_2561 message, class_4241 action) {
            this.message = message;
            this.action = action;
        }

        public class_7840 method_46432(int width) {
            this.width = width;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, width, action);
        }
    }
}
