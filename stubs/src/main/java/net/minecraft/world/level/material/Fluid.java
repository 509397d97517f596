// Stand-in for Minecraft 1.20.1's Fluid: a fluid and the block it is placed as.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;

public class Fluid {
    public Block block;
}
