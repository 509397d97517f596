// Stand-in for Minecraft 1.20.1's Item: no settings kept; a ray from the player's eyes finds the block looked at.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class Item implements ItemLike {
    /**
     * Settings passed here are dropped; the game keeps the maximum stack size and crafting
     * remainder.
     */
    public static class Properties {
        public Properties m_41495_(Item craftRemainder) {
            return this;
        }

        public Properties m_41487_(int maxStackSize) {
            return this;
        }
    }

    public Item(Properties properties) {
    }

    public Item asItem() {
        return this;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return false;
    }

    // Walks from the eyes along the look, in small steps, up to the survival reach of 4.5 blocks.
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluidMode) {
        double yaw = Math.toRadians(player.yRot), pitch = Math.toRadians(player.xRot);
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        double x = player.m_20185_(), y = player.m_20186_() + 1.62, z = player.m_20189_();
        BlockPos last = player.m_20183_().m_7494_();
        for (double d = 0; d <= 4.5; d += 0.01) {
            BlockPos pos = new BlockPos((int) Math.floor(x + dx * d), (int) Math.floor(y + dy * d), (int) Math.floor(z + dz * d));
            if (pos.equals(last)) continue;
            BlockState state = level.m_8055_(pos);
            // Every non-air block counts as a full cube here, while the game traces each block's
            // real shape, so slabs, flowers and the like are hit differently.
            boolean hit = state.m_60734_() instanceof LiquidBlock
                    ? fluidMode == ClipContext.Fluid.SOURCE_ONLY && state.m_61143_(LiquidBlock.LEVEL) == 0
                    : !state.m_60795_();
            if (hit) {
                for (Direction face : Direction.values())
                    if (pos.m_121945_(face).equals(last)) return new BlockHitResult(HitResult.Type.BLOCK, pos, face);
                return new BlockHitResult(HitResult.Type.BLOCK, pos, Direction.UP);
            }
            last = pos;
        }
        return new BlockHitResult(HitResult.Type.MISS, last, Direction.UP);
    }
}
