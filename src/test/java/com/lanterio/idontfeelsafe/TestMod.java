package com.lanterio.idontfeelsafe;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;

import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;

/** Loads the mod through the stand-in loader and edits its config file as a player would. */
public class TestMod {
    /**
     * This is the same path MainSetup loads, so editing this file changes what the mod reads.
     */
    public static final Path FILE = FMLPaths.CONFIGDIR.get().resolve("idontfeelsafe-common.toml");

    /** Starts from a config file of defaults and loads the mod, once per JVM. */
    public static void load() throws Exception {
        Files.deleteIfExists(FILE);
        ModLoader.load();
    }

    /** Puts every setting back to its default, then writes the given key/value pairs and reloads. */
    public static void config(String... keyValues) throws Exception {
        // Deleting the file before loading makes the config write a fresh file of defaults, so
        // values from an earlier test never carry over.
        Files.deleteIfExists(FILE);
        Config.loadConfig(Config.COMMON_CONFIG, FILE);
        String text = Files.readString(FILE);
        for (int i = 0; i < keyValues.length; i += 2)
            text = text.replaceFirst(keyValues[i] + " = .*", Matcher.quoteReplacement(keyValues[i] + " = " + keyValues[i + 1]));
        Files.writeString(FILE, text);
        Config.loadConfig(Config.COMMON_CONFIG, FILE);
    }
}
