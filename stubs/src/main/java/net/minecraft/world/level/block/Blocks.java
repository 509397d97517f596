// Stand-in for Minecraft 1.20.1's Blocks: the blocks the mod names and the few its jobs start from.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(new BlockBehaviour.Properties()));
    /**
     * Only ores get loot, so stone drops nothing here; Minecraft drops cobblestone.
     */
    public static final Block f_50069_ = register("stone", new Block(new BlockBehaviour.Properties()));
    /**
     * Wheat here is a plain Block with no age, not a CropBlock as in Minecraft.
     */
    public static final Block f_50092_ = register("wheat", new Block(new BlockBehaviour.Properties()));
    public static final Block DIRT = register("dirt", new Block(new BlockBehaviour.Properties()));
    public static final Block FARMLAND = register("farmland", new Block(new BlockBehaviour.Properties()));
    public static final Block IRON_ORE = register("iron_ore", ore(Items.RAW_IRON));
    public static final Block DIAMOND_ORE = register("diamond_ore", ore(Items.DIAMOND));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, new BlockBehaviour.Properties()));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.f_76195_, new BlockBehaviour.Properties()));

    private static Block ore(Item drop) {
        Block block = new Block(new BlockBehaviour.Properties());
        block.tags.add(Tags.Blocks.ORES);
        block.loot = drop;
        return block;
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
