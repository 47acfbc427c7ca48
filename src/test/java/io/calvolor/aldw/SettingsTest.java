/*
 * Drives the module settings screen as a player would and checks the module state, the saved
 * config file and the drawn lines afterwards. It opens and closes the screen with right shift (key
 * code 344), presses its toggles, threshold button and Done, and types into a colour field. Every
 * test opens a plain parent screen first and closes all screens afterwards. Tests that change a
 * setting put its default back in a finally block, so that later tests see the defaults.
 */
package io.calvolor.aldw;

import static io.calvolor.aldw.ALowDurabilityWarner.MODULE_MANAGER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.calvolor.aldw.client.module.LowDurabilityWarnerModule;
import io.calvolor.aldw.client.ui.screens.ModuleSettingsScreen;
import io.calvolor.aldw.module.Module;
import io.calvolor.aldw.module.impl.ExampleFeatureModule;

import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The settings screen's children: 0 title, 1 warner toggle, 2 spacer, 3-4 warning threshold, 5-6
 * warning colour, 7-8 critical threshold, 9-10 critical colour, 11 spacer, 12 Example Feature
 * toggle, 13 Done.
 */
class SettingsTest {
    /**
     * An anonymous subclass gives a parent screen whose identity assertSame can check after the
     * settings screen closes.
     */
    private static final class_437 PARENT = new class_437(class_2561.method_43470("Game Menu")) { };
    private class_310 client;

    @BeforeEach
    void openParent() throws Exception {
        client = Game.client();
        client.method_1507(PARENT);
    }

    @AfterEach
    void closeScreens() {
        client.method_1507(null);
    }

    /**
     * Opens the settings screen over PARENT only when it is not already open, so repeated calls
     * within a test reach the same screen's children. The index follows the layout in the class
     * comment.
     */
    private class_339 child(int index) {
        if (!(client.field_1755 instanceof ModuleSettingsScreen)) {
            client.method_1507(new ModuleSettingsScreen(PARENT));
        }
        return (class_339) client.field_1755.method_25396().get(index);
    }

    @Test
    void keyOpensTheScreenOverTheCurrentOneAndClosesBackToIt() {
        // The key binding only counts the press, so a tick follows to let the mod act on it.
        class_304.press(344);
        Game.tick(1);
        assertInstanceOf(ModuleSettingsScreen.class, client.field_1755);
        class_304.press(344);
        Game.tick(1);
        assertSame(PARENT, client.field_1755);
    }

    @Test
    void toggleFlipsTheModuleAndSavesIt() throws Exception {
        Module example = MODULE_MANAGER.getModule(ExampleFeatureModule.class);
        // Child 12 is the Example Feature toggle. After a press, its label reads ON in green and
        // the file records true at once, without a tick.
        child(12).press();
        assertTrue(example.isEnabled());
        assertTrue(Game.frame().stream().anyMatch(line -> line.endsWith("\"Example Feature: \" #FFFFFFFF \"ON\" #FF55FF55")));
        assertTrue(Game.saved().getAsJsonObject("enabledModules").get("Example Feature").getAsBoolean());
        child(12).press();
        assertFalse(example.isEnabled());
        assertFalse(Game.saved().getAsJsonObject("enabledModules").get("Example Feature").getAsBoolean());
    }

    @Test
    void thresholdButtonMovesToTheNextOptionAndSavesIt() throws Exception {
        try {
            // Child 4 is the warning threshold button. From 0.1 the next option is 0.15, and it is
            // saved straight away.
            child(4).press();
            assertEquals(0.15f, Game.saved().get("lowDurabilityThreshold").getAsFloat());
        } finally {
            MODULE_MANAGER.getModule(LowDurabilityWarnerModule.class).setWarningThreshold(0.1f);
        }
    }

    @Test
    void colourFieldSavesValidHexAndTurnsRedOnInvalid() throws Exception {
        class_342 field = (class_342) child(6);
        try {
            // Hex is accepted with or without a 0x prefix, and each valid text is saved at once.
            // The invalid zz leaves the last valid colour in the file and is drawn in the colour
            // shown as #00FF5555.
            field.method_1852("0x11223344");
            assertEquals(0x11223344, Game.saved().get("lowDurabilityWarningColor").getAsInt());
            field.method_1852("AABBCCDD");
            assertEquals(0xAABBCCDD, Game.saved().get("lowDurabilityWarningColor").getAsInt());
            field.method_1852("zz");
            assertEquals(0xAABBCCDD, Game.saved().get("lowDurabilityWarningColor").getAsInt());
            assertTrue(Game.frame().stream().anyMatch(line -> line.endsWith("\"zz\" #00FF5555")));
        } finally {
            // Restoring through the field rather than the module also fires the field's listener,
            // so the default colour is saved again and the field's text matches it.
            field.method_1852("0xFFFF5555");
        }
    }

    @Test
    void doneReturnsToTheParent() {
        // Child 13 is Done, and pressing it makes the parent the client's current screen again.
        child(13).press();
        assertSame(PARENT, client.field_1755);
    }
}
