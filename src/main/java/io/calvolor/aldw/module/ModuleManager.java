/*
 * Keeps one instance per module class in registration order and drives the modules' start-up.
 * After registration, initializeModules reads each module's on/off state from the shared config
 * and adds defaults for names not yet stored. It then saves at most once and runs each module's
 * common setup. Modules registered after that call get no state or setup from it. Lookups work by
 * exact class, by name ignoring case, or by category.
 */
package io.calvolor.aldw.module;

import io.calvolor.aldw.ALowDurabilityWarner;
import io.calvolor.aldw.config.ModConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ModuleManager {
    /**
     * LinkedHashMap keeps registration order for every loop and list; keys are exact runtime
     * classes, so registering a second instance of a class replaces the first in its original
     * position.
     */
    private final Map<Class<? extends Module>, Module> modules = new LinkedHashMap<>();

    public void register(Module module) {
        // A null module is skipped without any log entry.
        if (module != null) {
            modules.put(module.getClass(), module);
            ALowDurabilityWarner.LOGGER.debug("Registered module: {}", module.getName());
        }
    }

    public void initializeModules() {
        ModConfig config = ALowDurabilityWarner.CONFIG_MANAGER.getConfig();
        ALowDurabilityWarner.LOGGER.info("Initializing {} modules...", modules.size());
        boolean configNeedsSave = false;

        for (Module module : modules.values()) {
            // Check if a new entry will be added to trigger a save later
            boolean hadEntry = config.getEnabledModules().containsKey(module.getName());
            // Ensure config has an entry for the module, using defaults if needed
            boolean initialState = config.ensureModuleEntry(module.getName(), module.getDefaultEnabledState());
            if (!hadEntry) {
                configNeedsSave = true; // Mark for save if we had to add a default
            }

            // Set initial enabled state without triggering save/hooks yet
            module.setEnabledInternal(initialState, false);
            // The state above is set without hooks or saving, so initialize already sees the
            // configured isEnabled. Catching per module lets the others still start; a module
            // whose initialize throws keeps its loaded state but skips registerSettings.
            try {
                module.initialize(); // Initialize logic
                module.registerSettings(); // Register settings group
            } catch (Exception e) {
                ALowDurabilityWarner.LOGGER.error("Failed to initialize module: " + module.getName(), e);
            }
        }

        // Save config only if defaults were added for any module
        if (configNeedsSave) {
             ALowDurabilityWarner.LOGGER.info("Saving config after ensuring all module entries exist.");
             // A single write covers all added defaults: three modules with one new name save
             // once, and a config that already lists every module is not rewritten.
             ALowDurabilityWarner.CONFIG_MANAGER.saveConfig();
        }
        ALowDurabilityWarner.LOGGER.info("Module initialization complete.");
    }

    public void initializeClientModules() {
        ALowDurabilityWarner.LOGGER.info("Initializing client-side modules...");
        // Same registration order and per-module exception isolation as initializeModules; no
        // config is read here.
        modules.values().forEach(module -> {
            try {
                module.initializeClient();
            } catch (Exception e) {
                ALowDurabilityWarner.LOGGER.error("Failed to initialize client module: " + module.getName(), e);
            }
        });
        ALowDurabilityWarner.LOGGER.info("Client-side module initialization complete.");
    }

    public <T extends Module> T getModule(Class<T> clazz) {
        // The key is the exact class, so asking with a superclass of a registered module finds
        // nothing and returns null with a warning.
        Module module = modules.get(clazz);
        if (module == null) {
            ALowDurabilityWarner.LOGGER.warn("Module not found: {}", clazz.getSimpleName());
            return null;
        }
        if (clazz.isInstance(module)) {
            return clazz.cast(module);
        }
        ALowDurabilityWarner.LOGGER.error("Module type mismatch for: {}", clazz.getSimpleName());
        return null;
    }

    public Module getModuleByName(String name) {
        // Linear scan in registration order that ignores case, so if two names differ only in
        // case, the first registered wins.
        return modules.values().stream()
                .filter(m -> m.getName().equalsIgnoreCase(name))
                .findFirst()
                .orElse(null);
    }

    public List<Module> getModules() {
        // Returns a fresh copy, so callers may change the list without affecting the registry.
        return new ArrayList<>(modules.values());
    }

    public List<Module> getModulesInCategory(Category category) {
        // Compares categories by identity and returns an unmodifiable snapshot in registration
        // order.
        return modules.values().stream()
                .filter(m -> m.getCategory() == category)
                .collect(Collectors.toUnmodifiableList());
    }
}
