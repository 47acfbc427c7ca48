package net.minecraft;

import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for the game's cycling button (not the game's code): a press moves to the next value,
 * from the last back to the first, and calls back with it.
 */
public class class_5676<T> extends class_339 {
    private final class_5677<T> options;
    private final class_2561 optionText;
    private final class_5679<T> callback;
    private T value;

    private class_5676(int x, int y, int width, int height, class_5677<T> options, class_2561 optionText,
            class_5679<T> callback) {
        super(x, y, width, height, null);
        this.options = options;
        this.optionText = optionText;
        this.callback = callback;
        show(options.initial);
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) {
        return new class_5677<>(valueToText);
    }

    @Override
    public void press() {
        // A press here always moves forward, while the game's cycling button steps back instead
        // when Shift is held.
        show(options.values.get((options.values.indexOf(value) + 1) % options.values.size()));
        callback.onValueChange(this, value);
    }

    private void show(T newValue) {
        value = newValue;
        class_2561 valueText = options.valueToText.apply(value);
        method_25355(options.omitKeyText ? valueText : optionText.method_27661().method_10852(
                class_2561.method_43470(": ")).method_10852(valueText));
    }

    /** Called with the button and its new value after each press. */
    public interface class_5679<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    /** Builds a cycling button. */
    public static class class_5677<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values = List.of();
        private T initial;
        private boolean omitKeyText;

        private class_5677(Function<T, class_2561> valueToText) {
            this.valueToText = valueToText;
        }

        public class_5677<T> method_32620(List<T> values) {
            this.values = values;
            return this;
        }

        public class_5677<T> method_32619(T initial) {
            this.initial = initial;
            return this;
        }

        public class_5677<T> method_32616() {
            this.omitKeyText = true;
            return this;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText,
                class_5679<T> callback) {
            return new class_5676<>(x, y, width, height, this, optionText, callback);
        }
    }
}
