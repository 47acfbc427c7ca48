package io.calvolor.aldw.client;

import io.calvolor.aldw.ALowDurabilityWarner;
import io.calvolor.aldw.client.event.KeyInputHandler;
import io.calvolor.aldw.client.module.LowDurabilityWarnerModule;
import io.calvolor.aldw.module.impl.ExampleFeatureModule;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-only entry point; it runs after the common initializer, so the config is already loaded
 * by the time modules register here.
 */
@Environment(EnvType.CLIENT)
public class ALowDurabilityWarnerClient implements ClientModInitializer {

	/**
	 * Runs once during client mod loading. Registers client modules and keybinds.
	 */
	@Override
	public void onInitializeClient() {
		ALowDurabilityWarner.LOGGER.info("Initializing {} Client...", ALowDurabilityWarner.MOD_NAME);

		// Register available modules here
		ALowDurabilityWarner.MODULE_MANAGER.register(new LowDurabilityWarnerModule());
		ALowDurabilityWarner.MODULE_MANAGER.register(new ExampleFeatureModule());

		// Apply each module's saved state and run its initialize, now that the modules are registered
		ALowDurabilityWarner.MODULE_MANAGER.initializeModules();

		// Run the client-side initialization of the registered modules
		ALowDurabilityWarner.MODULE_MANAGER.initializeClientModules();

		// Register input handling for keys
		KeyInputHandler.register();

		// Key handling is registered after the modules because the settings screen it opens lists
		// the registered modules.
		ALowDurabilityWarner.LOGGER.info("{} Client initialization complete.", ALowDurabilityWarner.MOD_NAME);
	}
}
