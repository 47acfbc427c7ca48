/*
 * Builds a settings screen that lays every registered module out in a two-column grid: a
 * full-width ON/OFF toggle per module and, for the durability warner, label and control pairs for
 * both thresholds and both colors. Cycling buttons and hex text fields write straight through the
 * module's setters, which save the config whenever a value changes, so there is no separate apply
 * step. Widgets are rebuilt from the current config each time the screen initializes, and closing
 * returns to the screen that was open when this one was created.
 */
package io.calvolor.aldw.client.ui.screens;

import io.calvolor.aldw.ALowDurabilityWarner;
import io.calvolor.aldw.client.module.LowDurabilityWarnerModule;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_7842;
import net.minecraft.class_7843;
import net.minecraft.class_7845;

/**
 * Screen for configuring mod settings, including module enable/disable toggles
 * and module-specific settings (like thresholds and colors).
 */
@Environment(EnvType.CLIENT)
public class ModuleSettingsScreen extends class_437 {
    /**
     * Screen restored on close; when the keybind opens this from gameplay it is null, which hands
     * control back to the game.
     */
    private final class_437 parent;

    private static final int WIDGET_WIDTH = 150;
    private static final int NARROW_WIDGET_WIDTH = 70;
    /**
     * Selectable thresholds as fractions of max durability, shown as percentages (0.05f displays
     * as 5%); list order is the cycling order.
     */
    private static final List<Float> THRESHOLD_OPTIONS = Arrays.asList(
            0.01f, 0.02f, 0.03f, 0.05f, 0.1f, 0.15f, 0.2f, 0.25f, 0.3f, 0.5f
    );

    public ModuleSettingsScreen(class_437 parent) {
        super(class_2561.method_43471("gui.aldw.settings.title"));
        this.parent = parent;
    }

    /**
     * Runs on every initialization, including after a resize, so each widget re-reads current
     * module state and config.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
        class_7845 gridWidget = new class_7845();
        gridWidget.method_46458().method_46477(5).method_46475(4).method_46467();
        // Two columns, with labels on the left and controls on the right; full-width rows pass a
        // span of 2.
        class_7845.class_7939 adder = gridWidget.method_47610(2);
        // Title spans both columns, with extra margin separating it from the module rows.
        adder.method_47614(new class_7842(this.field_22785, this.field_22793), 2, adder.method_47611().method_46475(10));

        for (io.calvolor.aldw.module.Module module : ALowDurabilityWarner.MODULE_MANAGER.getModules()) {
            adder.method_47613(createModuleToggleButton(module), 2);

            // Only the durability warner gets settings rows; other modules show just their toggle.
            if (module instanceof LowDurabilityWarnerModule aldwModule) {
                // Blank single-space text rows spanning both columns act as vertical spacers
                // around the settings block.
                adder.method_47613(new class_7842(class_2561.method_43470(" "), this.field_22793), 2);
                adder.method_47612(new class_7842(class_2561.method_43471("gui.aldw.settings.label.warn_threshold"), this.field_22793));
                // false selects the warning setting and true the critical one, for both the
                // cycling button and the color field.
                adder.method_47612(createThresholdCycleButton(aldwModule, false));
                adder.method_47612(new class_7842(class_2561.method_43471("gui.aldw.settings.label.warn_color"), this.field_22793));
                adder.method_47612(createColorTextField(aldwModule, false));

                adder.method_47612(new class_7842(class_2561.method_43471("gui.aldw.settings.label.crit_threshold"), this.field_22793));
                adder.method_47612(createThresholdCycleButton(aldwModule, true));
                adder.method_47612(new class_7842(class_2561.method_43471("gui.aldw.settings.label.crit_color"), this.field_22793));
                adder.method_47612(createColorTextField(aldwModule, true));

                adder.method_47613(new class_7842(class_2561.method_43470(" "), this.field_22793), 2);
            }
        }
        // Done button spans both columns and closes through method_25419, so the parent screen is
        // restored just as on any other close.
        adder.method_47614(class_4185.method_46430(class_5244.field_24334, button -> this.method_25419())
                .method_46432(305).method_46431(), 2, adder.method_47611().method_46471(15));

        // Positions must be computed before the grid is placed, because placement uses the grid's
        // measured size.
        gridWidget.method_48222();
        // Centers the grid horizontally across the full width and puts its top at a sixth of the
        // height minus 12, e.g. 28 for a height of 240.
        class_7843.method_46443(gridWidget, 0, this.field_22790 / 6 - 12, this.field_22789, this.field_22790, 0.5f, 0.0f);
        // The grid only does layout; each child must be added to the screen itself to be drawn and
        // to receive input.
        gridWidget.method_48206(child -> this.method_37063(child));
    }

    /**
     * Creates the ON/OFF toggle button for a module.
     */
    private class_4185 createModuleToggleButton(io.calvolor.aldw.module.Module module) {
        // Label is the module name followed by ON in green or OFF in red, taken from translation
        // keys.
        class_2561 buttonText = class_2561.method_43470(module.getName() + ": ")
                .method_10852(module.isEnabled()
                        ? class_2561.method_43471("gui.aldw.settings.button.on").method_27694(style -> style.method_10977(class_124.field_1060))
                        : class_2561.method_43471("gui.aldw.settings.button.off").method_27694(style -> style.method_10977(class_124.field_1061)));

        return class_4185.method_46430(buttonText,
                        button -> {
                            // Toggles first so the rebuilt label reflects the new state; the
                            // clicked button's text is replaced in place without reinitializing
                            // the screen.
                            module.toggle();
                            class_2561 newText = class_2561.method_43470(module.getName() + ": ")
                                    .method_10852(module.isEnabled()
                                            ? class_2561.method_43471("gui.aldw.settings.button.on").method_27694(style -> style.method_10977(class_124.field_1060))
                                            : class_2561.method_43471("gui.aldw.settings.button.off").method_27694(style -> style.method_10977(class_124.field_1061)));
                            button.method_25355(newText);
                        }
                )
                .method_46432(WIDGET_WIDTH).method_46431();
    }

    /**
     * Creates a CyclingButtonWidget for selecting a threshold percentage.
     *
     * @param aldwModule     The LowDurabilityWarnerModule instance.
     * @param isCritical If true, controls the critical threshold; otherwise, controls the warning threshold.
     * @return A configured CyclingButtonWidget<Float>.
     */
    private class_5676<Float> createThresholdCycleButton(
            LowDurabilityWarnerModule aldwModule,
            boolean isCritical
    ) {
        // Turns a fraction into a rounded percent label, e.g. 0.15f becomes 15%.
        Function<Float, class_2561> valueToText = threshold -> class_2561.method_43470(String.format("%.0f%%", threshold * 100));
        float currentThreshold = isCritical ? aldwModule.getCriticalThreshold() : aldwModule.getWarningThreshold();

        // Key text is omitted, so the button shows only the percentage and the Threshold caption
        // is not displayed.
        return class_5676.method_32606(valueToText)
                .method_32620(THRESHOLD_OPTIONS)
                .method_32619(currentThreshold)
                .method_32616()
                .method_32617(0, 0, WIDGET_WIDTH, 20,
                        class_2561.method_43470("Threshold"),
                        (button, value) -> {
                            // Each change goes through the module setter, which saves only when
                            // the value differs. The two thresholds are set independently; the
                            // durability check tests critical first, so an item at or below both
                            // shows in the critical color.
                            if (isCritical) {
                                aldwModule.setCriticalThreshold(value);
                            } else {
                                aldwModule.setWarningThreshold(value);
                            }
                        }
                );
    }

    /**
     * Creates a TextFieldWidget for entering a hex color value.
     *
     * @param aldwModule     The LowDurabilityWarnerModule instance.
     * @param isCritical If true, controls the critical color; otherwise, controls the warning color.
     * @return A configured TextFieldWidget.
     */
    private class_342 createColorTextField(
            LowDurabilityWarnerModule aldwModule,
            boolean isCritical
    ) {
        int currentColor = isCritical ? aldwModule.getCriticalWarningColor() : aldwModule.getWarningColor();
        class_342 textField = new class_342(
                this.field_22793, 0, 0, NARROW_WIDGET_WIDTH, 20, class_2561.method_43471("gui.aldw.settings.label.color_hex"));

        // Ten characters fit a 0x prefix plus eight hex digits, e.g. 0xFFFF5555.
        textField.method_1880(10);
        // Shows all 32 bits as eight uppercase hex digits, so a negative int such as -65536
        // appears as 0xFFFF0000.
        textField.method_1852(String.format("0x%08X", currentColor));
        // The listener is attached after the initial text is set, so filling the field triggers no
        // save; after that, every edit is parsed and applied immediately.
        textField.method_1863(text -> parseAndSetColor(text, aldwModule, isCritical, textField));
        return textField;
    }

    /**
     * Parses the color string from the text field and updates the module's setting.
     * Updates the text field's color to indicate validity.
     *
     * @param text       The string content of the text field.
     * @param aldwModule The LowDurabilityWarnerModule instance.
     * @param isCritical If true, sets the critical color; otherwise, sets the warning color.
     * @param textField  The text field widget.
     */
    private void parseAndSetColor(
            String text,
            LowDurabilityWarnerModule aldwModule,
            boolean isCritical,
            class_342 textField
    ) {
        try {
            String hex = text;
            // The prefix is optional, so bare hex such as FF5555 is accepted too.
            if (hex.startsWith("0x") || hex.startsWith("0X")) {
                hex = hex.substring(2);
            }
            // Keeps at most eight digits so the value fits 32 bits; a ten-digit entry without a
            // prefix is cut from the right.
            if (hex.length() > 8) hex = hex.substring(0, 8);

            // An empty or prefix-only entry turns the text red and leaves the stored color
            // unchanged.
            if (hex.isEmpty()) {
                textField.method_1868(0xFF5555);
                return;
            }

            // Parsing as an unsigned long keeps values with the top bit set, like FFFF0000, from
            // overflowing; non-hex characters throw and are caught below.
            long parsedColor = Long.parseUnsignedLong(hex, 16);
            // Keeps the low 32 bits: 0xFFFF0000 becomes -65536, and six digits such as FF5555 give
            // 0x00FF5555 with a zero top byte.
            int colorInt = (int) parsedColor;

            if (isCritical) {
                aldwModule.setCriticalWarningColor(colorInt);
            } else {
                aldwModule.setWarningColor(colorInt);
            }
            // Light grey text marks the field as valid again after an earlier error.
            textField.method_1868(0xE0E0E0);
        } catch (NumberFormatException e) {
            // Bad input leaves the stored color untouched and logs a warning on each such edit.
            textField.method_1868(0xFF5555);
            ALowDurabilityWarner.LOGGER.warn("Invalid hex color format entered: {}", text);
        }
    }


    @Override
    public void method_25419() {
        for (class_364 element : this.method_25396()) {
            if (element instanceof class_342 textField) {
                Optional<io.calvolor.aldw.module.Module> modOpt = ALowDurabilityWarner.MODULE_MANAGER.getModules().stream()
                        .filter(m -> m instanceof LowDurabilityWarnerModule)
                        .findFirst();
                if (modOpt.isPresent()) {
                }
            }
        }
        // Reopens the screen that was open when this one was created.
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn first so the widgets rendered by super appear on top.
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
