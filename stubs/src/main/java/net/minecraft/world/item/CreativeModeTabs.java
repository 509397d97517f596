// Stand-in for Minecraft 1.20.1's CreativeModeTabs: some of the game's tab keys.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> f_256776_ = key("natural_blocks");
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");
    public static final ResourceKey<CreativeModeTab> f_256839_ = key("food_and_drinks");
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");
    /**
     * Lists only these six; the game also has coloured, functional and redstone block tabs, spawn
     * eggs and others.
     */
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(BUILDING_BLOCKS, f_256776_, f_256869_, COMBAT, f_256839_, f_256968_);

    private static ResourceKey<CreativeModeTab> key(String id) {
        return new ResourceKey<>(new ResourceLocation(id));
    }
}
