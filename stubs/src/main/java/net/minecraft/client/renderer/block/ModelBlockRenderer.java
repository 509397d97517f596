// Stand-in for Minecraft 1.20.1's ModelBlockRenderer: records each call instead of drawing.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;

public class ModelBlockRenderer {
    public record Call(BlockState state, BlockPos pos, VertexConsumer buffer, Matrix4f pose) {
    }

    public final List<Call> calls = new ArrayList<>();

    public void m_234379_(BlockAndTintGetter level, BakedModel model, BlockState state, BlockPos pos, PoseStack poseStack,
            VertexConsumer buffer, boolean checkSides, RandomSource random, long seed, int packedOverlay) {
        // Ignores the model, level, side check, random, seed and overlay, which the game uses to
        // draw the quads.
        calls.add(new Call(state, pos, buffer, new Matrix4f(poseStack.pose())));
    }
}
