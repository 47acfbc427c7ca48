/*
 * Plain settings object that Gson maps to and from the JSON config file. It holds an on/off map
 * keyed by module name, plus two pairs of a threshold and a colour. The field initializers serve
 * as defaults for a new file and for fields missing from a loaded one.
 */
package io.calvolor.aldw.config;

import java.util.HashMap;
import java.util.Map;

public class ModConfig {
    /**
     * Keys are module names matched exactly, case included; ModuleManager adds an entry for every
     * registered module at startup.
     */
    private Map<String, Boolean> enabledModules = new HashMap<>();
    private float lowDurabilityThreshold = 0.1f;
    private int lowDurabilityWarningColor = 0xFFFF5555;
    private float criticalDurabilityThreshold = 0.05f;
    private int criticalWarningColor = 0xFFFF0000;

    public Map<String, Boolean> getEnabledModules() {
        return enabledModules;
    }

    /**
     * Replaces the map object itself, so later setModuleEnabled calls write into the map passed
     * here.
     */
    public void setEnabledModules(Map<String, Boolean> enabledModules) {
        this.enabledModules = enabledModules;
    }

    /**
     * Returns null rather than false for a name with no entry, so callers must handle the boxed
     * result.
     */
    public Boolean isModuleEnabled(String moduleName) {
        return enabledModules.get(moduleName);
    }

    public void setModuleEnabled(String moduleName, boolean enabled) {
        enabledModules.put(moduleName, enabled);
    }

    /**
     * Adds the default only when the name has no entry and returns the stored value either way;
     * e.g. with "Example Feature" stored as true and a default of false, it returns true and
     * changes nothing.
     */
    public boolean ensureModuleEntry(String moduleName, boolean defaultEnabled) {
        return enabledModules.computeIfAbsent(moduleName, k -> defaultEnabled);
    }

    public float getLowDurabilityThreshold() {
        return lowDurabilityThreshold;
    }

    public void setLowDurabilityThreshold(float lowDurabilityThreshold) {
        this.lowDurabilityThreshold = lowDurabilityThreshold;
    }

    public int getLowDurabilityWarningColor() {
        return lowDurabilityWarningColor;
    }

    public void setLowDurabilityWarningColor(int lowDurabilityWarningColor) {
        this.lowDurabilityWarningColor = lowDurabilityWarningColor;
    }

    public float getCriticalDurabilityThreshold() {
        return criticalDurabilityThreshold;
    }

    public void setCriticalDurabilityThreshold(float criticalDurabilityThreshold) {
        this.criticalDurabilityThreshold = criticalDurabilityThreshold;
    }

    public int getCriticalWarningColor() {
        return criticalWarningColor;
    }

    public void setCriticalWarningColor(int criticalWarningColor) {
        this.criticalWarningColor = criticalWarningColor;
    }
}
