/*
 * Checks what loading the mod leaves behind: the defaults written to the config file, the two
 * modules registered with their enabled states, the single data pack the generator entry point
 * creates, and the module manager's lookups by class, by name and by category.
 */
package io.calvolor.aldw;

import static io.calvolor.aldw.ALowDurabilityWarner.MODULE_MANAGER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Start;

import io.calvolor.aldw.client.module.LowDurabilityWarnerModule;
import io.calvolor.aldw.module.Category;
import io.calvolor.aldw.module.Module;
import io.calvolor.aldw.module.impl.ExampleFeatureModule;

import java.util.List;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void entryPointsWriteTheDefaultsAndRegisterBothModules() throws Exception {
        Game.client();
        JsonObject saved = Game.saved();
        assertEquals(0.1f, saved.get("lowDurabilityThreshold").getAsFloat());
        assertEquals(0.05f, saved.get("criticalDurabilityThreshold").getAsFloat());
        assertEquals(0xFFFF5555, saved.get("lowDurabilityWarningColor").getAsInt());
        assertEquals(0xFFFF0000, saved.get("criticalWarningColor").getAsInt());
        // enabledModules maps each module's display name to whether it is on. The warner starts on
        // and Example Feature starts off.
        assertEquals(JsonParser.parseString("{'Low Durability Warner': true, 'Example Feature': false}"),
                saved.get("enabledModules"));
        assertTrue(MODULE_MANAGER.getModule(LowDurabilityWarnerModule.class).isEnabled());
        assertFalse(MODULE_MANAGER.getModule(ExampleFeatureModule.class).isEnabled());
    }

    @Test
    void dataGeneratorCreatesOnePack() throws Exception {
        // datagen builds a fresh generator on each call, so this counts only the packs the data
        // entry points create, whatever Game.client has done.
        assertEquals(1, Start.datagen().packs().size());
    }

    @Test
    void modulesAreFoundByClassByNameIgnoringCaseAndByCategory() throws Exception {
        Game.client();
        Module warner = MODULE_MANAGER.getModule(LowDurabilityWarnerModule.class);
        Module example = MODULE_MANAGER.getModule(ExampleFeatureModule.class);
        assertEquals("Low Durability Warner", warner.getName());
        // Lookup by name ignores case, so mixed case finds the same instance. An unknown name
        // gives null rather than throwing.
        assertSame(warner, MODULE_MANAGER.getModuleByName("low durability WARNER"));
        assertNull(MODULE_MANAGER.getModuleByName("Missing"));
        // Each category lists only its own modules, and here there is one module in each.
        assertEquals(List.of(warner), MODULE_MANAGER.getModulesInCategory(Category.CLIENT));
        assertEquals(List.of(example), MODULE_MANAGER.getModulesInCategory(Category.MISC));
    }
}
