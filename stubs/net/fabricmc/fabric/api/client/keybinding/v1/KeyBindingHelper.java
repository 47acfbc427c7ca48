package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

/**
 * Stand-in for Fabric API's key binding helper (not Fabric's code): it keeps the mod's bindings.
 */
public final class KeyBindingHelper {
    private static final List<class_304> BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        // No duplicate check, unlike Fabric API, which throws on repeats.
        BINDINGS.add(keyBinding);
        return keyBinding;
    }
}
