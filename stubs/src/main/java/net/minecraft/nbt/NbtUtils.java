// Stand-in for Minecraft 1.20.1's NbtUtils: a block state as its block id and property values.
package net.minecraft.nbt;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class NbtUtils {
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.putString("Name", ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString());
        CompoundTag properties = new CompoundTag();
        state.values.forEach((p, v) -> properties.map.put(p.name, v.toString()));
        // Always written, even empty; the game omits it for property-less states.
        tag.map.put("Properties", properties);
        return tag;
    }

    public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag) {
        Block block = tag.m_128425_("Name", 8) ? blocks.get(new ResourceLocation(tag.getString("Name"))) : null;
        if (block == null) return Blocks.f_50016_.m_49966_();
        BlockState state = block.m_49966_();
        CompoundTag properties = tag.m_128469_("Properties");
        for (Property<?> p : state.values.keySet())
            state = with(state, p, properties.map.get(p.name));
        return state;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> p, Object name) {
        for (T v : p.values)
            if (v.toString().equals(name)) return state.m_61124_(p, v);
        // An unknown value keeps the default silently; the game logs a warning.
        return state;
    }
}
