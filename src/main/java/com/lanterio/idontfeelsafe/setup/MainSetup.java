package com.lanterio.idontfeelsafe.setup;

import com.lanterio.idontfeelsafe.Config;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Called from the mod's constructor: attaches the deferred registers to the mod bus, subscribes
 * the Forge event handlers, and loads the common config.
 */
public class MainSetup {
    public static void setup() {
        Registries.setup();
        MinecraftForge.EVENT_BUS.register(new EventHandlersForge());
        // The file name has to match TestMod.FILE, because the tests delete and edit that file to
        // reset and change settings.
        Config.loadConfig(Config.COMMON_CONFIG, FMLPaths.CONFIGDIR.get().resolve("idontfeelsafe-common.toml"));
    }
}
