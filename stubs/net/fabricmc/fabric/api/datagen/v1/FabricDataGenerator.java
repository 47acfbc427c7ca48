package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Fabric API's data generator (not Fabric's code): it keeps the packs created for a
 * mod; nothing is generated.
 */
public class FabricDataGenerator {
    private final String modId;
    private final List<Pack> packs = new ArrayList<>();

    /** Host-only. */
    public FabricDataGenerator(String modId) {
        this.modId = modId;
    }

    public Pack createPack() {
        Pack pack = new Pack(modId + " pack " + (packs.size() + 1));
        packs.add(pack);
        return pack;
    }

    /** Host-only: the packs created so far. */
    public List<Pack> packs() {
        return packs;
    }

    /** A pack of generated data, holding no providers here. */
    public record Pack(String name) {
        @Override
        public String toString() {
            return name + ": no providers";
        }
    }
}
