package io.calvolor.aldw.module;

import io.calvolor.aldw.ALowDurabilityWarner;

import net.minecraft.class_2561;

/**
 * Base for a toggleable feature; enabled starts false and is set from config by ModuleManager
 * before initialize runs.
 */
public abstract class Module {
    private final String name;
    private final class_2561 description;
    private final Category category;
    private boolean enabled = false;
    private final boolean defaultEnabledState;

    public Module(String name, String descriptionKey, Category category, boolean defaultEnabled) {
        this.name = name;
        // Resolved once from a key, so a key with no translation shows as the raw key.
        this.description = class_2561.method_43471(descriptionKey);
        this.category = category;
        this.defaultEnabledState = defaultEnabled;
    }

    public void initialize() {
        // Common initialization
    }

    public void initializeClient() {
        // Client-specific initialization
    }

    protected void onEnable() {
        // Logic when the module is enabled
        // Override in subclasses
    }

    protected void onDisable() {
        // Logic when the module is disabled
        // Override in subclasses
    }

    public String getName() {
        return name;
    }

    public class_2561 getDescription() {
        return description;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean getDefaultEnabledState() {
        return defaultEnabledState;
    }

    public void setEnabled(boolean enable) {
        setEnabledInternal(enable, true);
    }

    public void toggle() {
        setEnabled(!isEnabled());
    }

    /**
     * With triggerHooksAndSave false, only the field changes: no hooks, no config write, no save,
     * which lets startup apply loaded state without re-saving or firing onEnable.
     */
    protected void setEnabledInternal(boolean enable, boolean triggerHooksAndSave) {
        if (enabled != enable) {
            this.enabled = enable;
            if (triggerHooksAndSave) {
                if (this.enabled) {
                    onEnable();
                } else {
                    onDisable();
                }
                // Update config HashMap and save
                ALowDurabilityWarner.CONFIG_MANAGER.getConfig().setModuleEnabled(name, enabled);
                ALowDurabilityWarner.CONFIG_MANAGER.saveConfig();
                ALowDurabilityWarner.LOGGER.debug("Module {} toggled {} and saved.", name, this.enabled ? "ON" : "OFF");
            }
        } else if (triggerHooksAndSave) {
            // Even if state hasn't changed, ensure config reflects it if save is needed
            ALowDurabilityWarner.CONFIG_MANAGER.getConfig().setModuleEnabled(name, enabled);
        }
    }

    public void registerSettings() {
        // Override in subclasses if the module has its own settings
    }
}
