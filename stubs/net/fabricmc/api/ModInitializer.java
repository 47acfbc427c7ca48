package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's common entry point (not Fabric's code).
 */
public interface ModInitializer {
    void onInitialize();
}
