// Stand-in for Minecraft 1.20.1's BucketItem with Forge's fluid supplier: pours its fluid's block.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Supplier<? extends Fluid> fluid, Item.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() {
        return fluid.get();
    }

    // The fluid goes into air or another fluid, never into a solid block.
    public boolean emptyContents(Player player, Level level, BlockPos pos, BlockHitResult hit, ItemStack container) {
        BlockState state = level.m_8055_(pos);
        if (getFluid().block == null || !(state.m_60795_() || state.m_60734_() instanceof LiquidBlock)) return false;
        // Flags are ignored, and water is never boiled away as in Minecraft's Nether.
        level.m_7731_(pos, getFluid().block.m_49966_(), 11);
        return true;
    }

    // No stand-in block holds fluid inside it (the game's waterlogged blocks).
    protected boolean canBlockContainFluid(Level level, BlockPos pos, BlockState state) {
        return false;
    }

    public void m_142131_(Player player, Level level, ItemStack stack, BlockPos pos) {
    }
}
