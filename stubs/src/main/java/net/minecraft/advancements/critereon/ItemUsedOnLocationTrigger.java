// Stand-in for Minecraft 1.20.1's ItemUsedOnLocationTrigger: the stand-in has no advancements.
package net.minecraft.advancements.critereon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ItemUsedOnLocationTrigger {
    /**
     * This is empty, so no advancement fires. The game's trigger checks the player's criteria
     * here.
     */
    public void m_285767_(ServerPlayer player, BlockPos pos, ItemStack stack) {
    }
}
