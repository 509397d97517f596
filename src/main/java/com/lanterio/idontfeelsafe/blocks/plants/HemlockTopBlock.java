/*
 * Upper half of the hemlock, which grows like HemlockCropBlock but with its own 0..4 age. At age 4
 * it checks four neighbours of pos.m_7495_().m_7495_() in a fixed order. It places a HEMLOCK_CROP
 * at the first one that sits on a configured farmland block. m_7898_ allows this block only where
 * the block at pos.m_7495_() accepts it, and if that block is HEMLOCK_CROP, only while that crop
 * is at its max age.
 */
package com.lanterio.idontfeelsafe.blocks.plants;

import com.lanterio.idontfeelsafe.setup.EventHandlersForge;
import com.lanterio.idontfeelsafe.setup.Registries;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.ForgeRegistries;

public class HemlockTopBlock extends HemlockCropBlock {
    /**
     * Hides the parent's static AGE. Overriding m_7959_ and m_7926_ makes the states use this 0..4
     * property, so code that handles either class reads the age through m_7959_.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 4);

    public HemlockTopBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        return 4;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    /**
     * Returns position.m_7494_() when the block at position matches a configured id and the block
     * at m_7494_ is not HEMLOCK_CROP and is IPlantable or has m_60795_ true. Otherwise it returns
     * null.
     */
    private BlockPos suitableForSpreading(BlockPos position, ServerLevel level){
        boolean validFarmlandFound = false;
        // Resolves every id on each call. Ids that resolve to null or to Blocks.f_50016_ never
        // match, and an empty list always gives null.
        for(String farmlandblock : EventHandlersForge.farmland) {
            Block farmBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(farmlandblock));
            if (farmBlock != null && farmBlock != Blocks.f_50016_ && level.m_8055_(position).m_60713_(farmBlock))
                validFarmlandFound = true;
        }
        // Excluding HEMLOCK_CROP means a crop that is already there is not overwritten.
        if(!level.m_8055_(position.m_7494_()).m_60713_(Registries.HEMLOCK_CROP.get()) && (level.m_8055_(position.m_7494_()).m_60734_() instanceof IPlantable || level.m_8055_(position.m_7494_()).m_60795_()) && validFarmlandFound)
            return position.m_7494_();
        return null;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource randomSource) {
        if (!level.isAreaLoaded(pos, 1)) return;
        if (level.m_45524_(pos, 0) >= 9) {
            int i = this.m_52305_(state);
            if (i < this.m_7419_()) {
                float f = m_52272_(this, level, pos);
                // Uses the same draw as the parent: the bound is 2, so growth happens on a draw of
                // 0 unless onCropsGrowPre vetoes it.
                if (ForgeHooks.onCropsGrowPre(level, pos, state, randomSource.m_188503_((int)(25.0F / f) + 1) == 0)) {
                    level.m_7731_(pos, this.m_52289_(i + 1), 2);
                    ForgeHooks.onCropsGrowPost(level, pos, state);
                }
            }
        }
        // As in the parent, this tests the incoming state, so spreading starts one tick after age
        // 4 is written.
        if(this.m_52305_(state) == this.m_7419_()) {
            BlockPos foundVictim = null;
            // The order of these four checks decides which neighbour wins when several qualify.
            // The first m_122024_ candidate is always tried.
            if(foundVictim == null)
                foundVictim = suitableForSpreading(pos.m_7495_().m_7495_().m_122024_(), level);
            if(foundVictim == null)
                foundVictim = suitableForSpreading(pos.m_7495_().m_7495_().m_122012_(), level);
            if(foundVictim == null)
                foundVictim = suitableForSpreading(pos.m_7495_().m_7495_().m_122029_(), level);
            if(foundVictim == null)
                foundVictim = suitableForSpreading(pos.m_7495_().m_7495_().m_122019_(), level);

            // Places at most one new crop per tick.
            if(foundVictim != null)
                level.m_7731_(foundVictim, Registries.HEMLOCK_CROP.get().m_49966_(), 3);
        }
    }

    /**
     * Starts from whether the block at pos.m_7495_() sustains this plant from UP, which
     * HemlockCropBlock grants. If that block is HEMLOCK_CROP, its age must also equal its m_7419_
     * (7). For example, a lower crop at age 6 gives false.
     */
    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        BlockState blockState = levelReader.m_8055_(pos.m_7495_());
        boolean canSurvive = blockState.canSustainPlant(levelReader, pos.m_7495_(), Direction.UP, this);
        if(levelReader.m_8055_(pos.m_7495_()).m_60713_(Registries.HEMLOCK_CROP.get())) {
            HemlockCropBlock block = (HemlockCropBlock)blockState.m_60734_();
            // Reads the age through the lower block's own m_7959_ and m_7419_, so its 0..7
            // property is used and not this class's AGE.
            if(blockState.m_61143_(block.m_7959_()) != block.m_7419_())
                canSurvive = false;
        }
        return canSurvive;
    }
}
