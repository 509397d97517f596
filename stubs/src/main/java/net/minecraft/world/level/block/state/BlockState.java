// Stand-in for Minecraft 1.20.1's BlockState: a block with one set of property values; one instance each.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraftforge.common.IPlantable;

public class BlockState {
    private final Block block;
    public final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return block.tags.contains(tag); }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    /**
     * Seeds are the position's hash code here, not Minecraft's coordinate mix.
     */
    public long m_60726_(BlockPos pos) { return pos.hashCode(); }

    public RenderShape m_60799_() {
        return m_60795_() || block instanceof LiquidBlock ? RenderShape.INVISIBLE : RenderShape.MODEL;
    }

    // A block drops the one item it was given, whatever the tool; there are no loot tables.
    public List<ItemStack> m_287290_(LootParams.Builder params) {
        return block.loot == null ? List.of() : List.of(new ItemStack(block.loot));
    }

    /**
     * A property the block lacks gives null here; Minecraft throws IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        return (T) values.get(property);
    }

    /**
     * An absent property or unlisted value gives null here; Minecraft throws
     * IllegalArgumentException.
     */
    public <T extends Comparable<T>> BlockState m_61124_(Property<T> property, T value) {
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.states.get(changed);
    }

    public boolean canSustainPlant(BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        return block.canSustainPlant(this, level, pos, facing, plantable);
    }
}
