/*
 * Checks client presentation: the renderers made for the two angry ore types, drawing each as its
 * carried block through the block renderer's recorded model calls, and the creative tabs that hold
 * the mod's items. The renderers are built once after the mod loads; each draw clears the shared
 * call list and returns a copy, so calls from different draws never mix.
 */
package com.lanterio.idontfeelsafe.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import com.lanterio.idontfeelsafe.TestMod;
import com.lanterio.idontfeelsafe.setup.Registries;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static Map<EntityType<?>, EntityRenderer<?>> renderers;
    /**
     * One VertexConsumer per render type, handed out on demand, so the buffer in a model call can
     * be traced back to its render type by identity.
     */
    final Map<RenderType, VertexConsumer> buffers = new HashMap<>();
    /**
     * The list the block renderer records into; it is shared by every draw, hence the clear in
     * draw.
     */
    final List<ModelBlockRenderer.Call> calls = Minecraft.m_91087_().m_91289_().m_110937_().calls;

    @BeforeAll
    static void load() throws Exception {
        TestMod.load();
        renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
    }

    /** Renders an entity of the type carrying a state while it stands in another; returns the model calls made. */
    @SuppressWarnings("unchecked")
    <T extends LivingEntity> List<ModelBlockRenderer.Call> draw(EntityType<T> type, BiConsumer<T, BlockState> carry, BlockState carried, BlockState standingIn) {
        ServerLevel level = new ServerLevel();
        level.m_7731_(POS, standingIn, 3);
        T entity = type.m_20615_(level);
        carry.accept(entity, carried);
        entity.m_7678_(0.5, 64.0, 0.5, 0.0F, 0.0F);
        // Both fields are set to the same 30; the expected Y rotation of 150 degrees in
        // assertDrawsCarriedBlock is 180 minus this 30.
        entity.f_20883_ = entity.f_20884_ = 30.0F;
        calls.clear();
        ((EntityRenderer<T>) renderers.get(type)).m_7392_(entity, 0.0F, 1.0F, new PoseStack(),
                rt -> buffers.computeIfAbsent(rt, k -> new VertexConsumer() {}), 0xF000F0);
        // Copied because the next draw clears calls.
        return List.copyOf(calls);
    }

    <T extends LivingEntity> void assertDrawsCarriedBlock(EntityType<T> type, BiConsumer<T, BlockState> carry) {
        // Iron carried in air must draw, air carried draws nothing, and iron carried while
        // standing in iron draws nothing.
        BlockState iron = Blocks.IRON_ORE.m_49966_(), air = Blocks.f_50016_.m_49966_();
        List<ModelBlockRenderer.Call> drawn = draw(type, carry, iron, air);
        // Exactly one model call per render type of m_110506_, in that order, each to that type's
        // own buffer.
        assertEquals(RenderType.m_110506_().stream().map(buffers::get).toList(), drawn.stream().map(ModelBlockRenderer.Call::buffer).toList());
        // Expected pose: rotate 150 degrees about Y, then shift -0.5 on x and z; it is compared
        // with a 1e-5 tolerance because rotation leaves float error.
        Matrix4f pose = new Matrix4f().rotateY((float) Math.toRadians(150)).translate(-0.5F, 0.0F, -0.5F);
        for (ModelBlockRenderer.Call call : drawn) {
            assertSame(iron, call.state());
            assertEquals(POS, call.pos());
            assertTrue(pose.equals(call.pose(), 1e-5F), call.pose().toString());
        }
        assertEquals(List.of(), draw(type, carry, air, air));
        assertEquals(List.of(), draw(type, carry, iron, iron));
    }

    @Test
    void angryOresHaveBlockAtlasRenderers() {
        AngryOreRenderer ore = (AngryOreRenderer) renderers.get(Registries.ANGRY_ORE.get());
        AngryOreCreeperRenderer creeper = (AngryOreCreeperRenderer) renderers.get(Registries.ANGRY_ORE_CREEPER.get());
        // f_114477_ is 0.5 on both renderers.
        assertEquals(List.of(0.5F, 0.5F), List.of(ore.f_114477_, creeper.f_114477_));
        // A null entity is accepted and gives InventoryMenu.f_39692_ for both renderers.
        assertEquals(InventoryMenu.f_39692_, ore.m_5478_(null));
        assertEquals(InventoryMenu.f_39692_, creeper.m_5478_(null));
    }

    @Test
    void angryOresAreDrawnAsTheirCarriedBlock() {
        assertDrawsCarriedBlock(Registries.ANGRY_ORE.get(), AngryOre::setBlockState);
        assertDrawsCarriedBlock(Registries.ANGRY_ORE_CREEPER.get(), AngryOreCreeper::setBlockState);
    }

    @Test
    void modItemsSitInTheirCreativeTabs() {
        Map<Object, List<Object>> expected = Map.of(CreativeModeTabs.f_256869_, List.of(Registries.OBSIDIAN_BUCKET.get()),
                CreativeModeTabs.f_256839_, List.of(Registries.HEMLOCK_SEED.get()), CreativeModeTabs.f_256968_, List.of(Registries.HEMLOCK_STEM.get()),
                CreativeModeTabs.f_256776_, List.of(Registries.HEMLOCK_FLOWER.get()));
        // Each tab recorded in ModLoader.TABS must hold exactly its listed item, and any tab not
        // in expected must hold nothing.
        ModLoader.TABS.forEach((tab, stacks) ->
                assertEquals(expected.getOrDefault(tab, List.of()), stacks.stream().map(ItemStack::m_41720_).toList()));
    }
}
