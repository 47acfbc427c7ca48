package io.calvolor.aldw.client.event;

import io.calvolor.aldw.ALowDurabilityWarner;
import io.calvolor.aldw.client.ui.screens.ModuleSettingsScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Handles registration and processing of custom keybindings for the Low Durability Warner mod.
 */
@Environment(EnvType.CLIENT)
public class KeyInputHandler {
    // Key Binding category
    public static final String KEY_CATEGORY = "key.category.aldw";
    // Open Gui key binding
    public static final String KEY_OPEN_GUI = "key.aldw.open_gui";
    // Open Gui key binding instance
    public static class_304 openGuiKey;

    /**
     * Registers all custom keybindings and the associated tick event listener.
     * Should be called during client initialization.
     */
    public static void register() {
        // The key code 344 is the GLFW code for the right Shift key, and players can rebind it
        // under the mod's own key category.
        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                KEY_OPEN_GUI,
                class_3675.class_307.field_1668,
                344, // Right Shift
                KEY_CATEGORY
        ));

        registerKeyInputs();
        ALowDurabilityWarner.LOGGER.info("Registered keybindings");
    }

    /**
     * Registers the tick event listener to check for key presses.
     */
    public static void registerKeyInputs() {
        // The loop drains every queued press so that no click is lost when several land within one
        // tick. Each press toggles the screen: it closes if the screen is already open and opens
        // otherwise, keeping the current screen as its parent.
        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            while (openGuiKey.method_1436()) {
                if (client.field_1755 instanceof ModuleSettingsScreen) {
                    client.field_1755.method_25419();
                } else {
                    client.method_1507(new ModuleSettingsScreen(client.field_1755));
                }
            }
        });
    }
}
