package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * Stand-in for the game client (not the game's code): one instance with a player (none until the
 * host puts one in), the open screen, the options and the text renderer. The host ticks it and
 * draws its frames.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Opens the screen, sized as the game's default window at GUI scale 2; null closes it. */
    public void method_1507(class_437 screen) {
        // Null just closes; the game shows its title screen with no world.
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }

    /** Host-only: one client tick, which ends by firing the end-of-tick listeners. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.fire(listener -> listener.onEndTick(this));
    }

    /** Host-only: one frame: the HUD listeners, then the open screen. */
    public void render(class_332 context) {
        HudRenderCallback.EVENT.fire(listener -> listener.onHudRender(context, new class_9779()));
        if (field_1755 != null) {
            field_1755.method_25394(context, 0, 0, 0f);
        }
    }
}
