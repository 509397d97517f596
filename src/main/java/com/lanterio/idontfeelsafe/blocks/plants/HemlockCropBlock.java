/*
 * Lower half of a two-block hemlock plant, a crop with ages 0..7 that grows on random ticks. At
 * age 7 it places HEMLOCK_CROP_TOP at pos.m_7494_(). A living entity passed to m_7892_ while the
 * age is above 1 gets two 200-tick mob effects at amplifier 1. canSustainPlant lets
 * HemlockTopBlock stand on it from the UP side.
 */
package com.lanterio.idontfeelsafe.blocks.plants;

import com.lanterio.idontfeelsafe.setup.Registries;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IPlantable;

public class HemlockCropBlock extends CropBlock {
    /**
     * Because m_7959_ and m_7926_ both use this property, the block's states carry this 0..7 age.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 7);

    public HemlockCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike m_6404_() {
        return Registries.HEMLOCK_SEED.get();
    }

    @Override
    public IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        // Must match AGE's upper bound of 7. Growth stops at this value, and the top is placed
        // only when the age equals it.
        return 7;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Returns true for every state, whatever its age.
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource randomSource) {
        // Skips the tick unless the area within 1 block of pos is loaded, because the tick reads
        // and writes the neighbouring position pos.m_7494_().
        if (!level.isAreaLoaded(pos, 1)) return;
        // Growth is tried only when level.m_45524_(pos, 0) is at least 9.
        if (level.m_45524_(pos, 0) >= 9) {
            int i = this.m_52305_(state);
            if (i < this.m_7419_()) {
                // f is always 16, so the bound is (int)(25/16)+1 = (int)1.5625+1 = 2. Growth needs
                // a draw of 0 that onCropsGrowPre does not veto.
                float f = m_52272_(this, level, pos);
                if (ForgeHooks.onCropsGrowPre(level, pos, state, randomSource.m_188503_((int)(25.0F / f) + 1) == 0)) {
                    level.m_7731_(pos, this.m_52289_(i + 1), 2);
                    ForgeHooks.onCropsGrowPost(level, pos, state);
                }
            }
        }
        // Checks the state passed in, not the one just written. A crop that reaches 7 during this
        // tick places its top on a later tick. The HEMLOCK_CROP_TOP test stops an existing top
        // from being written again each tick.
        if(this.m_52305_(state) == this.m_7419_() && !level.m_8055_(pos.m_7494_()).m_60713_(Registries.HEMLOCK_CROP_TOP.get()))
        level.m_7731_(pos.m_7494_(), Registries.HEMLOCK_CROP_TOP.get().m_49966_(), 3);
    }

    @SuppressWarnings("unused")
    protected static float m_52272_(Block block, BlockGetter worldIn, BlockPos pos) {
        // Returns 16 whatever its arguments, which fixes the growth draw bound at 2.
        return 16f;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity){
            if(entity instanceof LivingEntity lEntity) {
                int age = this.m_52305_(state);
                // Ages 0 and 1 apply no effect, and non-living entities return before this point.
                if(age > 1) {
                    lEntity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 1));
                    lEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 1));
                }
            } else
                return;

    }

    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
        // Lets HemlockTopBlock sit on this block when asked from the UP side. Every other plant
        // and direction falls back to CropBlock's rule.
        if(facing == Direction.UP && plantable instanceof HemlockTopBlock)
            return true;
        return super.canSustainPlant(state, world, pos, facing, plantable);
    }
}
