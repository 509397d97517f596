/*
 * Implements a bucket item with two roles, chosen by the fluid its supplier yields. When that
 * fluid is Fluids.f_76191_, it picks up a Fluids.f_76195_ source block and hands back an
 * OBSIDIAN_LAVA_BUCKET stack. Otherwise it pours its fluid and hands back an OBSIDIAN_BUCKET
 * stack. Both roles share one ray trace, one hit-type check and one edit check in m_7203_, and
 * they branch only after those pass.
 */
package com.lanterio.idontfeelsafe.items;

import com.lanterio.idontfeelsafe.setup.Registries;

import java.util.function.Supplier;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class ObsidianBucketItem extends BucketItem {
    /**
     * Kept so that getFluid resolves the fluid from the supplier on each call instead of once at
     * construction.
     */
    private final Supplier<? extends Fluid> fluidSupplier;
    public ObsidianBucketItem(Supplier<? extends Fluid> supplier, Item.Properties builder) {
        super(supplier, builder);
        this.fluidSupplier = supplier;
    }
    public Fluid getFluid() {
        return fluidSupplier.get();
    }
    /**
     * Every rejected path returns the held stack unchanged. Only a successful pickup or pour swaps
     * in a freshly built bucket stack from Registries.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // The empty form traces with SOURCE_ONLY so the hit can land on a fluid source block. A
        // filled form uses NONE and looks past fluids to the block behind.
        BlockHitResult blockhitresult = m_41435_(level, player, this.getFluid() == Fluids.f_76191_ ? ClipContext.Fluid.SOURCE_ONLY : ClipContext.Fluid.NONE);
        if (blockhitresult.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(itemstack);
        } else if (blockhitresult.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(itemstack);
        } else {
            BlockPos blockpos = blockhitresult.m_82425_();
            Direction direction = blockhitresult.m_82434_();
            // The neighbour on the hit face, used for the edit check and as the fallback place to
            // pour.
            BlockPos neighbourPos = blockpos.m_121945_(direction);
            // Both checks must pass: m_142265_ on the hit block and m_36204_ on the face neighbour
            // with the hit face. A refusal from either one ends the use with the m_19100_ result.
            if (player.m_142265_(level, blockpos) && player.m_36204_(neighbourPos, direction, itemstack)) {
                BlockState sourceState;
                ItemStack retStack;
                if (this.getFluid() == Fluids.f_76191_) {
                    sourceState = level.m_8055_(blockpos);
                    // A liquid block holding any other fluid, or a block that is not a
                    // LiquidBlock, falls through to the m_19100_ result below without changing the
                    // world.
                    if (sourceState.m_60734_() instanceof LiquidBlock) {
                        LiquidBlock liquid = (LiquidBlock)sourceState.m_60734_();
                        if (liquid.getFluid() == Fluids.f_76195_) {
                            retStack = new ItemStack(Registries.OBSIDIAN_LAVA_BUCKET.get());
                            liquid.getPickupSound(sourceState).ifPresent((soundEvent) -> {
                                player.m_5496_(soundEvent, 1.0F, 1.0F);
                            });
                            level.m_142346_(player, GameEvent.f_157816_, blockpos);
                            // The picked-up source is removed by overwriting the hit block with
                            // the default state of Blocks.f_50016_.
                            level.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 11);
                            return InteractionResultHolder.m_19092_(retStack, level.m_5776_());
                        }
                    }

                    return InteractionResultHolder.m_19100_(itemstack);
                } else {
                    BlockState blockstate = level.m_8055_(blockpos);
                    // Pours into the hit block itself when canBlockContainFluid accepts it, and
                    // into the face neighbour otherwise. For example, clicking the top face of a
                    // block at (0, 64, 0) that canBlockContainFluid rejects pours at (0, 65, 0).
                    BlockPos pourPos = canBlockContainFluid(level, blockpos, blockstate) ? blockpos : neighbourPos;
                    if (this.emptyContents(player, level, pourPos, blockhitresult, itemstack)) {
                        // m_142131_ and the criteria trigger run only after emptyContents reports
                        // success, so a failed pour ends with the unchanged stack and no further
                        // calls.
                        this.m_142131_(player, level, itemstack, pourPos);
                        if (player instanceof ServerPlayer) {
                            CriteriaTriggers.f_10591_.m_285767_((ServerPlayer)player, pourPos, itemstack);
                        }

                        retStack = new ItemStack(Registries.OBSIDIAN_BUCKET.get());
                        return InteractionResultHolder.m_19092_(retStack, level.m_5776_());
                    } else {
                        return InteractionResultHolder.m_19100_(itemstack);
                    }
                }
            } else {
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
    }
}
