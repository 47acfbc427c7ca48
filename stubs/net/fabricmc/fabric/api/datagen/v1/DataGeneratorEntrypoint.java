package net.fabricmc.fabric.api.datagen.v1;

/**
 * Stand-in for Fabric API's data generator entry point (not Fabric's code).
 */
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
