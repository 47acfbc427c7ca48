package io.calvolor.aldw.client.module;

import io.calvolor.aldw.ALowDurabilityWarner;
import io.calvolor.aldw.config.ModConfig;
import io.calvolor.aldw.module.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_9779;

/**
 * Warns about damageable items in the player's inventory whose remaining durability falls at or
 * below the configured thresholds. The warning list is written on the tick thread and read on the
 * render thread.
 */
@Environment(EnvType.CLIENT)
public class LowDurabilityWarnerModule extends io.calvolor.aldw.module.Module {
    /**
     * Stores a list of text components for items that meet the warning criteria.
     * Re-populated by {@link #checkDurability(class_310)}.
     */
    private final List<class_2561> lowDurabilityItems;

    /**
     * Counter used to throttle the durability checks in {@link #onClientTick(class_310)}.
     * Resets to 0 after every inventory check, which runs once every second (20 ticks).
     */
    private int tickCounter;

    /**
     * Constructor for the module. Initializes base properties.
     */
    public LowDurabilityWarnerModule() {
        super("Low Durability Warner", "module.aldw.low_durability_warner.description", Category.CLIENT, true);
        // A copy-on-write list lets the HUD iterate the list without locking while a check
        // replaces its contents.
        this.lowDurabilityItems = new CopyOnWriteArrayList<>();
        this.tickCounter = 0;
    }

    /**
     * Called when the mod client initializes. Registers event listeners for ticks and HUD rendering.
     */
    @Override
    public void initializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);

        HudRenderCallback.EVENT.register(this::onHudRender);

        ALowDurabilityWarner.LOGGER.info("{} client initialized and listeners registered.", getName());
    }

    /**
     * Called when the module is enabled.
     */
    @Override
    protected void onEnable() {
        this.lowDurabilityItems.clear(); // Ensure clean state on enable
        ALowDurabilityWarner.LOGGER.info("{} enabled.", getName());
    }

    /**
     * Called when the module is disabled.
     */
    @Override
    protected void onDisable() {
        this.lowDurabilityItems.clear(); // Clear warnings when disabled
        ALowDurabilityWarner.LOGGER.info("{} disabled.", getName());
    }

    /**
     * Called every client tick. Handles the logic for checking durability periodically.
     *
     * @param client The Minecraft client instance.
     */
    private void onClientTick(class_310 client) {
        // Check if module is enabled and player exists
        if (!isEnabled() || client.field_1724 == null) {
            // Clearing the list here stops stale warnings from drawing after a disconnect or a
            // disable. The tick counter is left as it is.
            if (!lowDurabilityItems.isEmpty()) {
                lowDurabilityItems.clear(); // Clear warnings if module disabled or player null
            }
            return; // Don't process further if module is off or player doesn't exist
        }

        tickCounter++;
        // The check runs every 20 ticks, so the first check happens 20 enabled ticks after start.
        if (tickCounter >= 20) {
            tickCounter = 0;
            checkDurability(client);
        }
    }

    /**
     * Called every frame to render the HUD elements. Displays the warnings if enabled, items are found
     * and the HUD is not hidden.
     *
     * @param drawContext       The draw context for rendering.
     * @param renderTickCounter The render tick counter.
     */
    private void onHudRender(class_332 drawContext, class_9779 renderTickCounter) {
        // The last condition skips drawing while the HUD is hidden.
        if (!isEnabled() || lowDurabilityItems.isEmpty() ||
                class_310.method_1551().field_1690.field_1842) {
            return;
        }

        class_310 client = class_310.method_1551();
        int yPos = 5;
        int xPos = 5;

        for (class_2561 warningText : lowDurabilityItems) {
            drawContext.method_27535(client.field_1772, warningText, xPos, yPos, 0xFFFFFFFF);
            // Each row sits one pixel below the previous one's font height, so with a 9-pixel font
            // the rows land at y = 5, 15, 25 and so on.
            yPos += client.field_1772.field_2000 + 1;
        }
    }

    /**
     * Checks the player's inventory for items with durability
     * below the configured thresholds. Populates the {@link #lowDurabilityItems} list.
     * This should ideally be called periodically, not every tick.
     *
     * @param client The Minecraft client instance.
     */
    private void checkDurability(class_310 client) {
        if (client.field_1724 == null || client.field_1724.method_31548() == null) {
            return;
        }

        List<class_2561> foundItems = new ArrayList<>();
        class_1661 inventory = client.field_1724.method_31548();

        // Fetch current config values for thresholds and colors
        ModConfig config = ALowDurabilityWarner.CONFIG_MANAGER.getConfig();
        float warnThreshold = config.getLowDurabilityThreshold();
        float criticalThreshold = config.getCriticalDurabilityThreshold();
        int warnColor = config.getLowDurabilityWarningColor();
        int criticalColor = config.getCriticalWarningColor();

        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);

            // Empty stacks and items that cannot take damage are skipped.
            if (stack.method_7960() || !stack.method_7963()) {
                continue;
            }

            int maxDamage = stack.method_7936();
            int currentDamage = stack.method_7919();
            int currentDurability = maxDamage - currentDamage;

            // Broken stacks with zero durability, and items whose max damage is not positive, are
            // skipped. The second case also guards the division below.
            if (maxDamage <= 0 || currentDurability <= 0) {
                continue;
            }

            // The result is a fraction from 0 to 1; for example, 30/250 gives 0.12, which shows as
            // "(12%)".
            float durabilityPercent = (float) currentDurability / maxDamage;

            class_2561 itemText = stack.method_7964().method_27661().method_27692(class_124.field_1068);
            class_2561 durabilityInfo = class_2561.method_43470(String.format(": %d/%d (%.0f%%)",
                    currentDurability,
                    maxDamage,
                    durabilityPercent * 100.0f));

            // Critical is checked first, so an item that is under both thresholds gets only the
            // critical color. If the critical threshold is higher than the warning threshold,
            // every warned item is shown as critical.
            if (durabilityPercent <= criticalThreshold) {
                class_5250 warning = class_2561.method_43470("")
                        .method_10852(itemText)
                        .method_10852(durabilityInfo.method_27661().method_27694(style -> style.method_36139(criticalColor)));
                foundItems.add(warning);
            } else if (durabilityPercent <= warnThreshold) {
                class_5250 warning = class_2561.method_43470("")
                        .method_10852(itemText)
                        .method_10852(durabilityInfo.method_27661().method_27694(style -> style.method_36139(warnColor)));
                foundItems.add(warning);
            }
        }

        // Replace the shared list contents with the results of this check
        lowDurabilityItems.clear();
        if (!foundItems.isEmpty()) {
            lowDurabilityItems.addAll(foundItems);
        }
    }

    // --- Settings Accessors/Mutators ---
    // These methods interact directly with the shared ConfigManager.

    public float getWarningThreshold() {
        return ALowDurabilityWarner.CONFIG_MANAGER.getConfig().getLowDurabilityThreshold();
    }

    /**
     * The config is saved only when the value actually changes, which avoids a disk write when the
     * cycle button re-selects the same value. The same rule applies to the other setters.
     */
    public void setWarningThreshold(float threshold) {
        ModConfig config = ALowDurabilityWarner.CONFIG_MANAGER.getConfig();
        if (config.getLowDurabilityThreshold() != threshold) {
            config.setLowDurabilityThreshold(threshold);
            ALowDurabilityWarner.CONFIG_MANAGER.saveConfig();
            ALowDurabilityWarner.LOGGER.debug("Set {} warning threshold to {}", getName(), threshold);
        }
    }

    public int getWarningColor() {
        return ALowDurabilityWarner.CONFIG_MANAGER.getConfig().getLowDurabilityWarningColor();
    }

    public void setWarningColor(int color) {
        ModConfig config = ALowDurabilityWarner.CONFIG_MANAGER.getConfig();
        if (config.getLowDurabilityWarningColor() != color) {
            config.setLowDurabilityWarningColor(color);
            ALowDurabilityWarner.CONFIG_MANAGER.saveConfig();
            ALowDurabilityWarner.LOGGER.debug("Set {} warning color to {}", getName(), String.format("0x%08X", color));
        }
    }

    public float getCriticalThreshold() {
        return ALowDurabilityWarner.CONFIG_MANAGER.getConfig().getCriticalDurabilityThreshold();
    }

    public void setCriticalThreshold(float threshold) {
        ModConfig config = ALowDurabilityWarner.CONFIG_MANAGER.getConfig();
        if (config.getCriticalDurabilityThreshold() != threshold) {
            config.setCriticalDurabilityThreshold(threshold);
            ALowDurabilityWarner.CONFIG_MANAGER.saveConfig();
            ALowDurabilityWarner.LOGGER.debug("Set {} critical threshold to {}", getName(), threshold);
        }
    }

    public int getCriticalWarningColor() {
        return ALowDurabilityWarner.CONFIG_MANAGER.getConfig().getCriticalWarningColor();
    }

    public void setCriticalWarningColor(int color) {
        ModConfig config = ALowDurabilityWarner.CONFIG_MANAGER.getConfig();
        if (config.getCriticalWarningColor() != color) {
            config.setCriticalWarningColor(color);
            ALowDurabilityWarner.CONFIG_MANAGER.saveConfig();
            ALowDurabilityWarner.LOGGER.debug("Set {} critical warning color to {}", getName(), String.format("0x%08X", color));
        }
    }
}
