// Stand-in for Minecraft 1.20.1's LiquidBlock: a fluid's block; level 0 is the source.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;

public class LiquidBlock extends Block {
    public static final IntegerProperty LEVEL = IntegerProperty.m_61631_("level", 0, 15);
    private final FlowingFluid fluid;

    public LiquidBlock(FlowingFluid fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
        // Here the block sets the fluid's block field; Minecraft's fluids name their block in
        // their own code.
        fluid.block = this;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LEVEL);
    }

    public FlowingFluid getFluid() {
        return fluid;
    }

    // The stand-in plays no sounds.
    public Optional<SoundEvent> getPickupSound(BlockState state) {
        return Optional.empty();
    }
}
