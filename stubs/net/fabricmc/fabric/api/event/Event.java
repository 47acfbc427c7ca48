package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for Fabric API's event (not Fabric's code): it keeps its listeners, and the host fires
 * them in the order they registered.
 */
public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Host-only: calls each listener. */
    public void fire(Consumer<T> call) {
        listeners.forEach(call);
    }
}
