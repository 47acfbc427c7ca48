package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/**
 * Stand-in for Fabric API's client tick events (not Fabric's code): the end of each tick.
 */
public final class ClientTickEvents {
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>();

    private ClientTickEvents() {
    }

    /** Called at the end of each client tick. */
    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }
}
