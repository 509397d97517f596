/*
 * Checks what loading the mod leaves behind: the ids it prints, the objects Forge's registries
 * resolve for those ids, and the default TOML config it writes. It then checks that an edited and
 * reloaded config reaches the event handlers, and that out-of-range or wrongly typed values are
 * replaced. The @BeforeAll captures standard output during TestMod.load and reads the file once,
 * and stores both in static fields for the tests to inspect.
 */
package com.lanterio.idontfeelsafe;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.lanterio.idontfeelsafe.setup.EventHandlersForge;
import com.lanterio.idontfeelsafe.setup.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * printed holds everything written to System.out while the mod loaded; written holds the
     * config file's text right after load, before any test edits it.
     */
    static String printed, written;

    @BeforeAll
    static void start() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on so that each println reaches the byte buffer before it is read with
        // toString.
        System.setOut(new PrintStream(buffer, true));
        try {
            TestMod.load();
        } finally {
            // Restored in finally so that a failed load doesn't leave later output going into the
            // buffer.
            System.setOut(out);
        }
        printed = buffer.toString();
        written = Files.readString(TestMod.FILE);
    }

    @Test
    void startRegistersTheModAndWritesTheDefaultConfig() {
        assertTrue(printed.contains("idontfeelsafe"));
        // The ids cover blocks, items, entity types and potions, so the printout must include an
        // entry from each of those registries.
        for (String id : List.of("hemlock_top", "obsidian_lava_bucket", "hemlock_flower", "angryore_creeper", "transformation_potion_strong"))
            assertTrue(printed.contains("idontfeelsafe:" + id), id);
        // assertSame requires the very instance Forge resolves for the id, not merely an equal
        // object.
        assertSame(Registries.HEMLOCK_CROP_TOP.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("idontfeelsafe:hemlock_top")));
        assertSame(Registries.HEMLOCK_SEED.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("idontfeelsafe:hemlock_seed")));
        assertSame(Registries.ANGRY_ORE.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("idontfeelsafe:angryore")));
        assertSame(Registries.MOB_EFFECT_TRANSFORMATION.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("idontfeelsafe:transformation")));
        assertSame(Registries.TRANSFORMATION_POTION_LONG.get(), ForgeRegistries.POTIONS.getValue(new ResourceLocation("idontfeelsafe:transformation_potion_long")));

        CommentedConfig file = TomlFormat.instance().createParser().parse(written);
        // Flat pairs: even indices are dotted paths into the TOML, with sections such as drops or
        // animals.cows, and odd indices are the expected defaults. The Java type of each default
        // must match what the parser produces, such as 100 as an integer and 20.0 as a double, or
        // assertEquals fails.
        Object[] defaults = {"drops.DROPS_TURN_INTO_MOB", true, "drops.MOB_TO_TURN_DROPS_TO", "minecraft:silverfish",
                "drops.DROPS_TURN_INTO_MOB_CHANCE", 100, "drops.DROPS_DESPAWN_TIME", 1200, "ores.ORES_TURN_INTO_MOB", true,
                "ores.ORES_MOB_HEALTH", 20.0, "ores.ORES_MOB_SPEED", 0.3, "ores.ORES_MOB_ATTACK_STRENGTH", 4.0,
                "ores.ORES_TURN_INTO_MOB_CHANCE", 10, "ores.ORES_REQUIRE_PICKAXE", true, "ores.ORES_TURN_INTO_CREEPER_CHANCE", 10,
                "lava_buckets.LAVA_REQUIRES_OBSIDIAN_BUCKET", true, "hemlock.HEMLOCK_OCCUPIES_FREE_FARMLANDS", true,
                "hemlock.HEMLOCK_APPEAR_CHANCE", 10, "hemlock.HEMLOCK_FARMLAND_LIST", List.of("minecraft:farmland"),
                "hemlock.TRANSFORMATION_POTION_CONVERSION_LIST", List.of(List.of("minecraft:zombified_piglin", "minecraft:zombie", "minecraft:pig")),
                "hemlock.TRANSFORMATION_CHANCE", 5, "animals.ANGRY_ANIMAL_ATTACK_STRENGTH", 2.0, "animals.cows.COWS_REFUSE_TO_MILK", true,
                "animals.cows.ANGRY_COW_SPEED_MODIFIER", 1.0, "animals.cows.COW_REFUSE_TO_MILK_CHANCE", 50,
                "animals.sheep.SHEEP_REFUSE_TO_BE_SHEARED", true, "animals.sheep.ANGRY_SHEEP_SPEED_MODIFIER", 1.0,
                "animals.sheep.SHEEP_REFUSE_TO_BE_SHEARED_CHANCE", 50};
        // Steps by two through the pairs and uses the path as the failure message, so a mismatch
        // names the setting.
        for (int i = 0; i < defaults.length; i += 2)
            assertEquals(defaults[i + 1], file.get((String) defaults[i]), (String) defaults[i]);
        assertEquals("Do cows refuse to be milked?", file.getComment("animals.cows.COWS_REFUSE_TO_MILK"));
        // Comments can sit on a section as well as on a value; animals.sheep is a section.
        assertEquals("Shearing sheep", file.getComment("animals.sheep"));
        // The handler's static farmland list is already filled from the config during load.
        assertEquals(List.of("minecraft:farmland"), EventHandlersForge.farmland);
    }

    @Test
    void reloadedConfigReachesHandlersAndBadValuesAreCorrected() throws Exception {
        // One reload carries valid edits, a despawn time and two lists, along with two invalid
        // ones: 500 for a chance setting and the string "yes" for a boolean.
        TestMod.config("DROPS_DESPAWN_TIME", "400", "HEMLOCK_FARMLAND_LIST", "[\"minecraft:farmland\", \"minecraft:dirt\"]",
                "TRANSFORMATION_POTION_CONVERSION_LIST", "[[\"minecraft:zombified_piglin\", \"minecraft:zombie\"], [\"minecraft:cow\", \"minecraft:pig\"]]",
                "ORES_TURN_INTO_MOB_CHANCE", "500", "DROPS_TURN_INTO_MOB", "\"yes\"");
        assertEquals(400, Config.DROPS_DESPAWN_TIME.get());
        assertEquals(List.of("minecraft:farmland", "minecraft:dirt"), EventHandlersForge.farmland);
        // Each inner list is split into a source id and its targets, so
        // ["minecraft:zombified_piglin", "minecraft:zombie"] becomes the key zombified_piglin
        // mapped to [zombie].
        assertEquals(List.of("minecraft:zombie"), EventHandlersForge.transforms.get("minecraft:zombified_piglin"));
        assertEquals(List.of("minecraft:pig"), EventHandlersForge.transforms.get("minecraft:cow"));
        // 500 gives way to the default 10, which is not 100, so the value is reset rather than
        // clamped; "yes" likewise gives way to the default true.
        assertEquals(10, Config.ORES_TURN_INTO_MOB_CHANCE.get());
        assertTrue(Config.DROPS_TURN_INTO_MOB.get());
        String file = Files.readString(TestMod.FILE);
        // The corrected values are written back into the file as well as held in memory.
        assertTrue(file.contains("ORES_TURN_INTO_MOB_CHANCE = 10"));
        assertTrue(file.contains("DROPS_TURN_INTO_MOB = true"));
    }
}
