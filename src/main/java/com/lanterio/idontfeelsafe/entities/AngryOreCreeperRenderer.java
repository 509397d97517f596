/*
 * Draws an AngryOreCreeper as the block model of its carried state instead of a creeper model. The
 * pose is turned by the body rotation, shifted so the block is centred on the mob, and rendered
 * into each block render type. The model seed comes from the start position.
 */
package com.lanterio.idontfeelsafe.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

public class AngryOreCreeperRenderer extends EntityRenderer<AngryOreCreeper> {
    public AngryOreCreeperRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Sets f_114477_ to 0.5 for every instance.
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(AngryOreCreeper entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        BlockState blockstate = entity.getBlockState();
        // Found through Mth.m_14189_ from partialTicks, f_20884_ and f_20883_, so the turn follows
        // frame timing.
        float bodyRotation = Mth.m_14189_(partialTicks, entity.f_20884_, entity.f_20883_);
        // Carried states not drawn as a MODEL render nothing, not even the base renderer's output.
        if (blockstate.m_60799_() == RenderShape.MODEL) {
            Level level = entity.m_9236_();
            // Applied outside the push/pop, so this rotation stays on the caller's pose stack.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180 - bodyRotation));
            // Compares instances: a mob standing in a block of its exact carried state is not
            // drawn.
            if (blockstate != level.m_8055_(entity.m_20183_()) && blockstate.m_60799_() != RenderShape.INVISIBLE) {
                poseStack.m_85836_();
                BlockPos blockpos = new BlockPos(entity.m_146903_(), entity.m_146904_(), entity.m_146907_());
                // The model spans 0..1 from its corner, so shifting by half a block in x and z
                // centres it.
                poseStack.m_85837_(-0.5D, 0.0D, -0.5D);
                BlockRenderDispatcher blockrenderdispatcher = Minecraft.m_91087_().m_91289_();
                for(RenderType rt : RenderType.m_110506_()) {
                    // The seed depends on getStartPos, not the current position, so it stays the
                    // same as the mob moves.
                    blockrenderdispatcher.m_110937_().m_234379_(level, blockrenderdispatcher.m_110910_(blockstate), blockstate, blockpos, poseStack, buffer.m_6299_(rt), false, entity.m_217043_(), blockstate.m_60726_(entity.getStartPos()), OverlayTexture.f_118083_);
                }

                // Popped before super, so the base renderer sees the rotation but not the shift.
                poseStack.m_85849_();
                super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);

            }
        }
    }
    @Override
    public ResourceLocation m_5478_(AngryOreCreeper entity) {
        // Returns InventoryMenu.f_39692_ for every entity.
        return InventoryMenu.f_39692_;
    }
}
