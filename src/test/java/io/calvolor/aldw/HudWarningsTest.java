/*
 * Puts stacks with a given max damage and damage into the player's inventory, ticks the client and
 * checks the text lines drawn on the HUD for items at or below a durability threshold. Each line
 * shows the name in white, then remaining/max and the percentage in the colour of its threshold.
 * Lines start at 5,5 and are 10 pixels apart. Each test starts and ends with an empty inventory,
 * and the ticks after clearing remove any warnings left over for the next test.
 */
package io.calvolor.aldw;

import static io.calvolor.aldw.ALowDurabilityWarner.MODULE_MANAGER;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.calvolor.aldw.client.module.LowDurabilityWarnerModule;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudWarningsTest {
    /**
     * A Bow with max damage 100 and damage 90 has 10 left, which is 10%. That is at the 0.1
     * warning threshold but above the 0.05 critical one, so it is drawn in #FFFF5555.
     */
    private static final String BOW_WARNED = "5,5: \"Bow\" #FFFFFFFF \": 10/100 (10%)\" #FFFF5555";
    private class_310 client;
    private class_1661 inventory;
    private LowDurabilityWarnerModule warner;

    @BeforeEach
    void emptyInventory() throws Exception {
        client = Game.client();
        inventory = client.field_1724.method_31548();
        inventory.clear();
        warner = MODULE_MANAGER.getModule(LowDurabilityWarnerModule.class);
    }

    @AfterEach
    void clearWarnings() {
        inventory.clear();
        Game.tick(20);
    }

    @Test
    void listsItemsAtOrBelowEachThresholdInItsColour() {
        // The Iron Sword at 95 damage has 5/100 = 5% left, which is at the critical threshold, so
        // it is drawn red. The Shears at 89 damage have 11% left, above 10%, so they are not
        // listed. This moves the Bow to the second line, at y 15.
        inventory.add(new class_1799("Iron Sword", 100, 95));
        inventory.add(new class_1799("Bow", 100, 90));
        inventory.add(new class_1799("Shears", 100, 89));
        Game.tick(20);
        assertEquals(List.of("5,5: \"Iron Sword\" #FFFFFFFF \": 5/100 (5%)\" #FFFF0000",
                BOW_WARNED.replace("5,5", "5,15")), Game.frame());
    }

    @Test
    void skipsEmptyUndamageableAndBrokenItems() {
        // A max damage of 0 makes the Stick undamageable. The Pickaxe at full damage has 0 left,
        // and it is not listed either.
        inventory.add(new class_1799("Stick", 0, 0));
        inventory.add(new class_1799("Broken Pickaxe", 100, 100));
        inventory.add(new class_1799("Bow", 100, 90));
        Game.tick(20);
        assertEquals(List.of(BOW_WARNED), Game.frame());
    }

    @Test
    void criticalThresholdAboveTheWarningOneShowsWarnedItemsAsCritical() {
        // At 0.2 the critical threshold is above the 0.1 warning one, so the Bow's 10% shows as
        // critical. The finally block puts 0.05 back for the other tests.
        warner.setCriticalThreshold(0.2f);
        try {
            inventory.add(new class_1799("Bow", 100, 90));
            Game.tick(20);
            assertEquals(List.of(BOW_WARNED.replace("#FFFF5555", "#FFFF0000")), Game.frame());
        } finally {
            warner.setCriticalThreshold(0.05f);
        }
    }

    @Test
    void disabledModuleOrMissingPlayerClearsTheWarnings() {
        inventory.add(new class_1799("Bow", 100, 90));
        Game.tick(20);
        class_746 player = client.field_1724;
        // Taking the player away for a single tick must clear the warnings already built, and they
        // stay cleared even after the player is back.
        client.field_1724 = null;
        Game.tick(1);
        client.field_1724 = player;
        assertEquals(List.of(), Game.frame());

        Game.tick(20);
        warner.setEnabled(false);
        Game.tick(20);
        assertEquals(List.of(), Game.frame());
        // Enabling the module again does not bring the warnings back on its own; the frame stays
        // empty until later ticks.
        warner.setEnabled(true);
        assertEquals(List.of(), Game.frame());
    }

    @Test
    void hiddenHudDrawsNoWarnings() {
        inventory.add(new class_1799("Bow", 100, 90));
        Game.tick(20);
        // While this hidden-HUD flag is set, no warning is drawn. The same warning comes back once
        // the flag is cleared, with no new tick in between.
        client.field_1690.field_1842 = true;
        try {
            assertEquals(List.of(), Game.frame());
        } finally {
            client.field_1690.field_1842 = false;
        }
        assertEquals(List.of(BOW_WARNED), Game.frame());
    }
}
