// Stand-in for Forge's ForgeHooks: crop growth hooks; no handler in the stand-in changes the game's result.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeHooks {
    /**
     * Forge posts the crop grow events here; this stub posts nothing and returns def unchanged.
     */
    public static boolean onCropsGrowPre(Level level, BlockPos pos, BlockState state, boolean def) {
        return def;
    }

    public static void onCropsGrowPost(Level level, BlockPos pos, BlockState state) {
    }
}
