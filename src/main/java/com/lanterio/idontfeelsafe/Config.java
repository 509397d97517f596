/*
 * Defines the mod's common settings as one ForgeConfigSpec, built a single time in the static
 * initializer. Each category is pushed onto the shared builder, its values are defined with
 * defaults and bounds, and then it is popped. build() then produces COMMON_CONFIG. The public
 * value handles are assigned during that initializer, so they stay null until the class is first
 * loaded. loadConfig binds a spec to a file on disk and then has EventHandlersForge reload its
 * settings.
 */
package com.lanterio.idontfeelsafe;

import com.lanterio.idontfeelsafe.setup.EventHandlersForge;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    /**
     * One builder serves the whole static block, and each push/pop pair sets the section path for
     * the defines between them. A pop left out would nest every later section inside the previous
     * one.
     */
    private static final ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Assigned only by build() at the end of the static block, after every value below has been
     * defined.
     */
    public static ForgeConfigSpec COMMON_CONFIG;

    /**
     * Category constants become section names in the file, and each key inside a section is
     * written with the same text as its field name.
     */
    public static final String CATEGORY_DROPS = "drops";
    public static ForgeConfigSpec.BooleanValue DROPS_TURN_INTO_MOB;
    public static ForgeConfigSpec.ConfigValue<String> MOB_TO_TURN_DROPS_TO;
    /**
     * Every chance setting here and below is a whole percentage that defineInRange limits to
     * 0..100.
     */
    public static ForgeConfigSpec.IntValue DROPS_TURN_INTO_MOB_CHANCE;
    public static ForgeConfigSpec.IntValue DROPS_DESPAWN_TIME;

    public static final String CATEGORY_ORES = "ores";
    public static ForgeConfigSpec.BooleanValue ORES_TURN_INTO_MOB;
    public static ForgeConfigSpec.DoubleValue ORES_MOB_HEALTH;
    public static ForgeConfigSpec.DoubleValue ORES_MOB_SPEED;
    public static ForgeConfigSpec.DoubleValue ORES_MOB_ATTACK_STRENGTH;
    public static ForgeConfigSpec.IntValue ORES_TURN_INTO_MOB_CHANCE;
    public static ForgeConfigSpec.BooleanValue ORES_REQUIRE_PICKAXE;
    public static ForgeConfigSpec.IntValue ORES_TURN_INTO_CREEPER_CHANCE;

    public static final String CATEGORY_LAVA = "lava_buckets";
    public static ForgeConfigSpec.BooleanValue LAVA_REQUIRES_OBSIDIAN_BUCKET;

    public static final String CATEGORY_HEMLOCK = "hemlock";
    public static ForgeConfigSpec.BooleanValue HEMLOCK_OCCUPIES_FREE_FARMLANDS;
    public static ForgeConfigSpec.IntValue HEMLOCK_APPEAR_CHANCE;
    /**
     * Holds block ids as strings, which are resolved to blocks elsewhere. The element validator
     * accepts only String entries.
     */
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> HEMLOCK_FARMLAND_LIST;

    /**
     * Each inner list is one rule. The validator at 116 only checks that an element is a List, so
     * the contents of each inner list are not checked here.
     */
    public static ForgeConfigSpec.ConfigValue<List<? extends List<String>>> TRANSFORMATION_POTION_CONVERSION_LIST;
    public static ForgeConfigSpec.IntValue TRANSFORMATION_CHANCE;

    public static final String CATEGORY_ANIMALS = "animals";
    public static ForgeConfigSpec.DoubleValue ANGRY_ANIMAL_ATTACK_STRENGTH;

    public static final String CATEGORY_COWS = "cows";
    public static ForgeConfigSpec.BooleanValue COWS_REFUSE_TO_MILK;
    public static ForgeConfigSpec.DoubleValue ANGRY_COW_SPEED_MODIFIER;
    public static ForgeConfigSpec.IntValue COW_REFUSE_TO_MILK_CHANCE;

    public static final String CATEGORY_SHEEP = "sheep";
    public static ForgeConfigSpec.BooleanValue SHEEP_REFUSE_TO_BE_SHEARED;
    public static ForgeConfigSpec.DoubleValue ANGRY_SHEEP_SPEED_MODIFIER;
    public static ForgeConfigSpec.IntValue SHEEP_REFUSE_TO_BE_SHEARED_CHANCE;


    static {
        // Opens the "drops" section, which the pop at 75 closes.
        COMMON_BUILDER.comment("Drops to mobs").push(CATEGORY_DROPS);

        DROPS_TURN_INTO_MOB = COMMON_BUILDER.comment("Do dropped items turn into mobs on despawn?")
                .define("DROPS_TURN_INTO_MOB", true);

        // A free-form entity id string, with no range or format check in this spec.
        MOB_TO_TURN_DROPS_TO = COMMON_BUILDER.comment("If they does, what mob it will be?")
                .define("MOB_TO_TURN_DROPS_TO", "minecraft:silverfish");

        DROPS_TURN_INTO_MOB_CHANCE = COMMON_BUILDER.comment("How often it should happen (percentage)?")
                .defineInRange("DROPS_TURN_INTO_MOB_CHANCE", 100, 0, 100);

        // Bounded to 20..36000 ticks with a default of 1200.
        DROPS_DESPAWN_TIME = COMMON_BUILDER.comment("How long item should wait before despawn (in ticks, vanilla default is 6000)?")
                .defineInRange("DROPS_DESPAWN_TIME", 1200, 20, 36000);

        COMMON_BUILDER.pop();

        COMMON_BUILDER.comment("Ores to mobs").push(CATEGORY_ORES);
        ORES_TURN_INTO_MOB = COMMON_BUILDER.comment("Do ores turn into mobs on mining?")
                .define("ORES_TURN_INTO_MOB", true);

        // Double settings use inclusive bounds. For example, health may be anything from 1.0 to
        // 100.0, and the default is 20.0.
        ORES_MOB_HEALTH = COMMON_BUILDER.comment("How much health these angry mobs should have?")
                .defineInRange("ORES_MOB_HEALTH", 20.0, 1.0, 100.0);

        ORES_MOB_SPEED = COMMON_BUILDER.comment("How quickly these angry mobs should move?")
                .defineInRange("ORES_MOB_SPEED", 0.3, 0.1, 10.0);

        ORES_MOB_ATTACK_STRENGTH = COMMON_BUILDER.comment("How strong these angry mobs should hit?")
                .defineInRange("ORES_MOB_ATTACK_STRENGTH", 4.0, 1.0, 10.0);

        ORES_TURN_INTO_MOB_CHANCE = COMMON_BUILDER.comment("How often ores should turn into mobs (percentage)?")
                .defineInRange("ORES_TURN_INTO_MOB_CHANCE", 10, 0, 100);

        ORES_REQUIRE_PICKAXE = COMMON_BUILDER.comment("Do angry ores require to be killed with pickaxe to drop its loot?")
                .define("ORES_REQUIRE_PICKAXE", true);

        // Kept as its own percentage, separate from ORES_TURN_INTO_MOB_CHANCE above.
        ORES_TURN_INTO_CREEPER_CHANCE = COMMON_BUILDER.comment("How often Angry Ores should spawn as a Creeper (percentage)?")
                .defineInRange("ORES_TURN_INTO_CREEPER_CHANCE", 10, 0, 100);

        COMMON_BUILDER.pop();

        COMMON_BUILDER.comment("Lava settings").push(CATEGORY_LAVA);
        LAVA_REQUIRES_OBSIDIAN_BUCKET = COMMON_BUILDER.comment("Do lava require to be picked up using Obsidian Bucket only?")
                .define("LAVA_REQUIRES_OBSIDIAN_BUCKET", true);
        COMMON_BUILDER.pop();

        // The hemlock section holds the two transformation settings as well, because they are
        // defined before the pop at 120.
        COMMON_BUILDER.comment("Hemlock settings").push(CATEGORY_HEMLOCK);
        HEMLOCK_OCCUPIES_FREE_FARMLANDS = COMMON_BUILDER.comment("Do hemlock appears on free tilted farmlands?")
                .define("HEMLOCK_OCCUPIES_FREE_FARMLANDS", true);
        HEMLOCK_APPEAR_CHANCE = COMMON_BUILDER.comment("How often hemlock should appear (percentage)?")
                .defineInRange("HEMLOCK_APPEAR_CHANCE", 10, 0, 100);
        // The default is a mutable ArrayList that holds the single id "minecraft:farmland".
        HEMLOCK_FARMLAND_LIST = COMMON_BUILDER.comment("List of blocks, which allows Hemlock appearing")
                .defineList("HEMLOCK_FARMLAND_LIST", new ArrayList<>(Arrays.asList("minecraft:farmland")),
                        o -> o instanceof String);
        // The default holds one rule whose source is zombified_piglin and whose targets are zombie
        // and pig.
        TRANSFORMATION_POTION_CONVERSION_LIST = COMMON_BUILDER.comment("List of possible entity conversions when the Transformation Potion is in effect in format \"source_entity\", \"target_entity_1\", \"target_entity_2\", \"target_entity_N\"")
                .defineList("TRANSFORMATION_POTION_CONVERSION_LIST", new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList("minecraft:zombified_piglin", "minecraft:zombie", "minecraft:pig")))),
                        o -> o instanceof List);
        // Also stored under the hemlock section, next to the conversion list.
        TRANSFORMATION_CHANCE = COMMON_BUILDER.comment("How probable the Transformation Potion will take effect (percentage)?")
                .defineInRange("TRANSFORMATION_CHANCE", 5, 0, 100);

        COMMON_BUILDER.pop();

        // The animals section is not popped before cows is pushed, so cows sits at animals.cows.
        // After the pop at 140 the path is animals again, so sheep sits at animals.sheep.
        COMMON_BUILDER.comment("Angry Animals").push(CATEGORY_ANIMALS);

        // Shared by cows and sheep because it is defined at the animals level, outside both
        // subsections.
        ANGRY_ANIMAL_ATTACK_STRENGTH = COMMON_BUILDER.comment("How strong angry animals should hit?")
                .defineInRange("ANGRY_ANIMAL_ATTACK_STRENGTH", 2.0, 1.0, 10.0);

        COMMON_BUILDER.comment("Milking cows").push(CATEGORY_COWS);

        COWS_REFUSE_TO_MILK = COMMON_BUILDER.comment("Do cows refuse to be milked?")
                .define("COWS_REFUSE_TO_MILK", true);

        // A speed multiplier from 0.1 to 10.0, where the default 1.0 leaves the value unchanged.
        ANGRY_COW_SPEED_MODIFIER = COMMON_BUILDER.comment("How quickly these angry cows should move?")
                .defineInRange("ANGRY_COW_SPEED_MODIFIER", 1.0, 0.1, 10.0);

        COW_REFUSE_TO_MILK_CHANCE = COMMON_BUILDER.comment("How often cows should refuse to be milked (percentage)?")
                .defineInRange("COW_REFUSE_TO_MILK_CHANCE", 50, 0, 100);



        COMMON_BUILDER.pop();

        // Pushed while animals is still open, so the path is animals.sheep.
        COMMON_BUILDER.comment("Shearing sheep").push(CATEGORY_SHEEP);

        SHEEP_REFUSE_TO_BE_SHEARED = COMMON_BUILDER.comment("Do sheep refuse to be sheared?")
                .define("SHEEP_REFUSE_TO_BE_SHEARED", true);

        ANGRY_SHEEP_SPEED_MODIFIER = COMMON_BUILDER.comment("How quickly these angry sheep should move?")
                        .defineInRange("ANGRY_SHEEP_SPEED_MODIFIER", 1.0, 0.1, 10.0);

        SHEEP_REFUSE_TO_BE_SHEARED_CHANCE = COMMON_BUILDER.comment("How often sheep should refuse to be sheared (percentage)?")
                        .defineInRange("SHEEP_REFUSE_TO_BE_SHEARED_CHANCE", 50, 0, 100);

        // Closes sheep only, which leaves the path at animals when build() runs.
        COMMON_BUILDER.pop();

        // Fixes the set of keys, bounds and defaults. Values are read through the handles once a
        // config is attached, for example by loadConfig.
        COMMON_CONFIG = COMMON_BUILDER.build();
    }

    /**
     * Builds a night-config file for the path. sync does reads and writes on the calling thread,
     * autosave writes changes back, REPLACE overwrites the file when saving, and
     * preserveInsertionOrder keeps the keys in their defined order.
     */
    public static void loadConfig(ForgeConfigSpec config, Path path) {

        CommentedFileConfig file = CommentedFileConfig.builder(path)
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .preserveInsertionOrder()
                .build();

        // The file must be loaded before it is handed to the spec, or the spec would be bound to
        // an empty config.
        file.load();
        // The handler reload that follows runs only after this binding, so it works with the
        // values just loaded from the file.
        config.setConfig(file);

        // Reload the config in event handlers
        EventHandlersForge.loadFromConfig();
    }
}
