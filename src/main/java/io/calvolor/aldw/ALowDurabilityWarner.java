package io.calvolor.aldw;

import io.calvolor.aldw.config.ConfigManager;
import io.calvolor.aldw.module.ModuleManager;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point for the mod's common initialization, which owns the shared config and module
 * managers that client code reaches through these static fields.
 */
public class ALowDurabilityWarner implements ModInitializer {
	public static final String MOD_ID = "aldw";

	public static final String MOD_NAME = "A Low Durability Warner";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);


	public static final ConfigManager CONFIG_MANAGER = new ConfigManager();

	public static final ModuleManager MODULE_MANAGER = new ModuleManager();

	/**
	 * Runs once during mod loading. Loads the config and initializes the modules.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing {}...", MOD_NAME);
		// The config has to be loaded before the modules are initialized, since the modules read
		// thresholds and colors from it.
		CONFIG_MANAGER.loadConfig();
		// Modules are initialized after the config has been loaded
		MODULE_MANAGER.initializeModules();
		LOGGER.info("{} initialization complete.", MOD_NAME);
	}
}
