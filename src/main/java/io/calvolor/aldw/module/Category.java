package io.calvolor.aldw.module;

/**
 * The group a module belongs to; ModuleManager.getModulesInCategory lists the modules of one.
 */
public enum Category {
    /**
     * LoadingTest expects the warner alone under CLIENT and the example feature under MISC.
     */
    CLIENT,
    MISC
}
