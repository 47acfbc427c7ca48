package io.calvolor.aldw.module.impl;

import io.calvolor.aldw.ALowDurabilityWarner;
import io.calvolor.aldw.module.Category;
import io.calvolor.aldw.module.Module;

public class ExampleFeatureModule extends Module {

    public ExampleFeatureModule() {
        // Second argument is a translation key, and the name is the config map key, so changing it
        // loses the saved toggle.
        super("Example Feature", "mod.modteamplate.example_feature.description", Category.MISC, false); // Default to disabled
    }

    /**
     * Runs once at startup after the saved enabled state is applied.
     */
    @Override
    public void initialize() {
        // Common logic
        ALowDurabilityWarner.LOGGER.info("{} initialized.", getName());
    }

    @Override
    public void initializeClient() {
        // Client-specific logic
        ALowDurabilityWarner.LOGGER.info("{} client initialized.", getName());
    }

    /**
     * Called only on a real state change through setEnabled, never during startup, so listeners
     * registered here are absent for a module that starts enabled.
     */
    @Override
    protected void onEnable() {
        // Logic to run when enabled
        ALowDurabilityWarner.LOGGER.info("{} enabled!", getName());
        // Example: Register event listener here if not always active
    }

    @Override
    protected void onDisable() {
        // Logic to run when disabled
        ALowDurabilityWarner.LOGGER.info("{} disabled!", getName());
        // Example: Unregister event listener here if needed
    }

    @Override
    public void registerSettings() {
        // Add settings here if needed
        ALowDurabilityWarner.LOGGER.debug("{} registered settings (if any).", getName());
    }
}
