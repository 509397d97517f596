// Stand-in for Minecraft 1.20.1's Block: builds one BlockState for each mix of its property values.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.IPlantable;

public class Block extends BlockBehaviour {
    public final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    public final List<TagKey<Block>> tags = new ArrayList<>();
    public Item loot;
    private final BlockState defaultState;

    /**
     * The properties are ignored here; Minecraft keeps their settings, such as strength and sound.
     */
    public Block(BlockBehaviour.Properties properties) {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        m_7926_(builder);
        List<Map<Property<?>, Comparable<?>>> all = List.of(new LinkedHashMap<>());
        for (Property<?> p : builder.properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> m : all)
                for (Comparable<?> v : p.values) {
                    Map<Property<?>, Comparable<?>> n = new LinkedHashMap<>(m);
                    n.put(p, v);
                    next.add(n);
                }
            all = next;
        }
        for (Map<Property<?>, Comparable<?>> m : all)
            states.put(m, new BlockState(this, m));
        defaultState = states.get(all.get(0));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    // As in Forge, farmland sustains crops; the stand-in has no other plants.
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        return plantable instanceof CropBlock && state.m_60713_(Blocks.FARMLAND);
    }
}
