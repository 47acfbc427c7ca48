package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's environment marker (not Fabric's code): it only marks the class.
 */
public @interface Environment {
    EnvType value();
}
