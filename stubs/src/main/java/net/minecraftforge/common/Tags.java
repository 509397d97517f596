// Stand-in for Forge's Tags: the block tag the mod names.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Tags {
    public static class Blocks {
        public static final TagKey<Block> ORES = new TagKey<>(new ResourceLocation("forge:ores"));
    }
}
