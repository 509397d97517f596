// Stand-in for Minecraft 1.20.1's ItemNameBlockItem: an item that places a block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends Item {
    public final Block block;

    public ItemNameBlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }
}
