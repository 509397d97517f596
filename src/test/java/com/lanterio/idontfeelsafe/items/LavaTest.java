/*
 * Checks the lava bucket rules. With LAVA_REQUIRES_OBSIDIAN_BUCKET on, the handlers refuse filling
 * Items.f_42446_ from lava, refuse picking up Items.f_42448_, and take Items.f_42448_ out of a
 * non-creative player's inventory on tick, while the obsidian bucket items fill from and pour lava
 * themselves. The fill and pick-up helpers return what posting the event returns, which is true
 * when a handler cancelled it.
 */
package com.lanterio.idontfeelsafe.items;

import static org.junit.jupiter.api.Assertions.*;

import com.lanterio.idontfeelsafe.TestMod;
import com.lanterio.idontfeelsafe.setup.Registries;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LavaTest {
    // The player stands at (0.5, 64, 0.5) looking south and 30 degrees down, at the block (0, 64, 2).
    static final BlockPos AIMED = new BlockPos(0, 64, 2);
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh level and
     * player.
     */
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void load() throws Exception {
        TestMod.load();
    }

    /**
     * Places the block at AIMED and posts a fill whose hit result names AIMED on its north face.
     */
    boolean fill(Block aimedAt) {
        level.m_7731_(AIMED, aimedAt.m_49966_(), 3);
        return MinecraftForge.EVENT_BUS.post(new FillBucketEvent(player, new ItemStack(Items.f_42446_), level,
                new BlockHitResult(HitResult.Type.BLOCK, AIMED, Direction.NORTH)));
    }

    boolean pickUp(Item item) {
        return MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, new ItemEntity(level, 0.5, 64.0, 0.5, new ItemStack(item))));
    }

    /** Puts a plain lava bucket in slot 5, ticks the player once and says whether it was taken away. */
    boolean tickTakesLavaBucket() {
        player.m_150109_().items.set(5, new ItemStack(Items.f_42448_));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        // An empty slot 5 means the tick handler removed the stack.
        return player.m_150109_().m_8020_(5).isEmpty();
    }

    InteractionResultHolder<ItemStack> use(Item bucket, Block aimedAt) {
        // Yaw 0 and pitch 30 aim the player at AIMED, as the class comment describes.
        player.m_7678_(0.5, 64.0, 0.5, 0.0F, 30.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(bucket));
        level.m_7731_(AIMED, aimedAt.m_49966_(), 3);
        return bucket.m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    @Test
    void plainBucketCantTakeLavaAndPlainLavaBucketIsNotPickedUp() throws Exception {
        TestMod.config();
        assertTrue(fill(Blocks.LAVA));
        assertFalse(fill(Blocks.WATER));
        assertTrue(pickUp(Items.f_42448_));
        assertFalse(pickUp(Items.f_42446_));
        player.creative = true;
        // Once the player is creative, neither the pick-up nor the lava fill is refused.
        assertFalse(pickUp(Items.f_42448_));
        assertFalse(fill(Blocks.LAVA));
    }

    @Test
    void survivalPlayerDropsPlainLavaBucketAndGetsHurt() throws Exception {
        TestMod.config("HEMLOCK_OCCUPIES_FREE_FARMLANDS", "false");
        assertTrue(tickTakesLavaBucket());
        ItemEntity dropped = (ItemEntity) level.entities.get(0);
        assertSame(Items.f_42448_, dropped.m_32055_().m_41720_());
        // The dropped stack gets lifespan 200 and pickup delay 40, and the player's health after
        // the tick is 17.0.
        assertEquals(200, dropped.lifespan);
        assertEquals(40, dropped.pickupDelay);
        assertEquals(17.0F, player.getHealth());
        player.creative = true;
        // A creative player keeps the stack.
        assertFalse(tickTakesLavaBucket());
    }

    @Test
    void obsidianBucketTakesLavaOnlyAndPoursIt() {
        InteractionResultHolder<ItemStack> filled = use(Registries.OBSIDIAN_BUCKET.get(), Blocks.LAVA);
        // Used on lava, the obsidian bucket returns OBSIDIAN_LAVA_BUCKET and the lava block is
        // emptied.
        assertSame(Registries.OBSIDIAN_LAVA_BUCKET.get(), filled.object.m_41720_());
        assertTrue(level.m_8055_(AIMED).m_60795_());
        // Water is refused with FAIL and the water block stays.
        assertEquals(InteractionResult.FAIL, use(Registries.OBSIDIAN_BUCKET.get(), Blocks.WATER).result);
        assertTrue(level.m_8055_(AIMED).m_60713_(Blocks.WATER));
        InteractionResultHolder<ItemStack> poured = use(Registries.OBSIDIAN_LAVA_BUCKET.get(), Blocks.f_50069_);
        assertSame(Registries.OBSIDIAN_BUCKET.get(), poured.object.m_41720_());
        // Pouring at the f_50069_ block puts lava at AIMED.m_122012_(), leaves the aimed block in
        // place and hands back the empty obsidian bucket.
        assertTrue(level.m_8055_(AIMED.m_122012_()).m_60713_(Blocks.LAVA));
        assertTrue(level.m_8055_(AIMED).m_60713_(Blocks.f_50069_));
    }

    @Test
    void nothingIsRefusedWithTheSettingOff() throws Exception {
        TestMod.config("LAVA_REQUIRES_OBSIDIAN_BUCKET", "false");
        assertFalse(fill(Blocks.LAVA));
        assertFalse(pickUp(Items.f_42448_));
        assertFalse(tickTakesLavaBucket());
    }
}
