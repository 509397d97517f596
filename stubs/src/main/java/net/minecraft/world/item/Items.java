// Stand-in for Minecraft 1.20.1's Items: the items the mod names and the few its jobs start from.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_42446_ = register("bucket", new BucketItem(() -> Fluids.f_76191_, new Item.Properties()));
    public static final Item WATER_BUCKET = register("water_bucket", new BucketItem(() -> Fluids.WATER, new Item.Properties()));
    public static final Item f_42448_ = register("lava_bucket", new BucketItem(() -> Fluids.f_76195_, new Item.Properties()));
    public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));
    public static final Item f_42525_ = register("glowstone_dust", new Item(new Item.Properties()));
    /**
     * Plain items here; the game's shears and potions have their own classes and behaviour.
     */
    public static final Item f_42574_ = register("shears", new Item(new Item.Properties()));
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties()));
    public static final Item f_42736_ = register("splash_potion", new Item(new Item.Properties()));
    public static final Item f_42739_ = register("lingering_potion", new Item(new Item.Properties()));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item RAW_IRON = register("raw_iron", new Item(new Item.Properties()));
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
    // A pickaxe is the right tool for ores.
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new Item(new Item.Properties()) {
        @Override
        public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
            return state.m_204336_(Tags.Blocks.ORES);
        }
    });

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
