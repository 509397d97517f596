// Stand-in for Minecraft 1.20.1's BakedModel: the model of one block state.
package net.minecraft.client.resources.model;

import net.minecraft.world.level.block.state.BlockState;

public record BakedModel(BlockState state) {
}
