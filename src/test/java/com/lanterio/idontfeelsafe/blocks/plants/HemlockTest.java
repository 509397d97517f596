/*
 * Exercises the hemlock crop: where it appears around a ticking player, how a crop grows a top
 * block that spreads new crops, when that top may stay, and what a grown crop does to an entity
 * inside it. The tests drive the code directly by posting player tick events or calling the
 * block's m_213898_ in loops, each loop ending when a condition holds or an attempt limit runs
 * out. Every config-dependent test first resets the settings through TestMod.config.
 */
package com.lanterio.idontfeelsafe.blocks.plants;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.BooleanSupplier;

import com.lanterio.idontfeelsafe.TestMod;
import com.lanterio.idontfeelsafe.setup.Registries;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HemlockTest {
    /**
     * The crop's own position; the farmland it needs lies one block below, at y 63.
     */
    static final BlockPos CROP = new BlockPos(0, 64, 0);
    /**
     * Replaced on each call of hemlocksAfterPlayerTicks, so every scenario there starts from an
     * empty level.
     */
    ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception {
        TestMod.load();
    }

    /** A fresh level: a 5x5 field of farmland under the player, one of them covered by stone, and dirt aside. */
    long hemlocksAfterPlayerTicks() {
        level = new ServerLevel();
        // A 5x5 field from -2 to 2 on x and z gives 25 farmland blocks at y 63.
        for (int x = -2; x <= 2; x++)
            for (int z = -2; z <= 2; z++)
                level.m_7731_(new BlockPos(x, 63, z), Blocks.FARMLAND.m_49966_(), 3);
        // Occupying (2, 64, 2) with the f_50069_ block leaves 24 free farmland tops, which is the
        // count the first test expects at chance 100.
        level.m_7731_(new BlockPos(2, 64, 2), Blocks.f_50069_.m_49966_(), 3);
        // The dirt lies outside the field, so it matters only when HEMLOCK_FARMLAND_LIST names
        // dirt.
        level.m_7731_(new BlockPos(5, 63, 5), Blocks.DIRT.m_49966_(), 3);
        ServerPlayer player = new ServerPlayer(level);
        player.m_7678_(0.5, 64.0, 0.5, 0.0F, 0.0F);
        // The loop checks before each tick and stops after the first tick that places a crop, or
        // after 2000 ticks. A count of 24 therefore means one tick filled every free farmland,
        // while a count of 0 means all 2000 ticks ran.
        for (int i = 0; i < 2000 && !level.blocks.containsValue(Registries.HEMLOCK_CROP.get().m_49966_()); i++)
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        return level.blocks.values().stream().filter(s -> s.m_60713_(Registries.HEMLOCK_CROP.get())).count();
    }

    /**
     * Re-reads the state on each pass because the previous call may have replaced it, and stops
     * once until holds or after 1000 attempts; the level's own f_46441_ is passed as the random
     * source.
     */
    void randomTicks(BlockPos pos, BooleanSupplier until) {
        for (int i = 0; i < 1000 && !until.getAsBoolean(); i++) {
            BlockState state = level.m_8055_(pos);
            state.m_60734_().m_213898_(state, level, pos, level.f_46441_);
        }
    }

    @Test
    void hemlockAppearsOnFreeFarmlandOnly() throws Exception {
        TestMod.config("HEMLOCK_APPEAR_CHANCE", "100");
        assertEquals(24, hemlocksAfterPlayerTicks());
        // (-2, 64, 1) is one of the free farmland tops in the field.
        assertSame(Registries.HEMLOCK_CROP.get().m_49966_(), level.m_8055_(new BlockPos(-2, 64, 1)));
        assertTrue(level.m_8055_(new BlockPos(2, 64, 2)).m_60713_(Blocks.f_50069_));
        // Nothing grows above the dirt while only farmland is listed.
        assertTrue(level.m_8055_(new BlockPos(5, 64, 5)).m_60795_());
        TestMod.config("HEMLOCK_APPEAR_CHANCE", "100", "HEMLOCK_FARMLAND_LIST", "[\"minecraft:dirt\"]");
        // With only dirt listed, the single dirt block gets the crop and none of the 25 farmland
        // blocks do, so the count is 1.
        assertEquals(1, hemlocksAfterPlayerTicks());
        assertSame(Registries.HEMLOCK_CROP.get().m_49966_(), level.m_8055_(new BlockPos(5, 64, 5)));
        TestMod.config("HEMLOCK_APPEAR_CHANCE", "100", "HEMLOCK_OCCUPIES_FREE_FARMLANDS", "false");
        assertEquals(0, hemlocksAfterPlayerTicks());
    }

    @Test
    void cropGrowsItsTopAndTheTopSpreadsToFreeFarmland() throws Exception {
        TestMod.config();
        // Farmland is placed under CROP and under its m_122029_ neighbour, which the top spreads
        // onto later.
        level.m_7731_(CROP.m_7495_(), Blocks.FARMLAND.m_49966_(), 3);
        level.m_7731_(CROP.m_7495_().m_122029_(), Blocks.FARMLAND.m_49966_(), 3);
        level.m_7731_(CROP, Registries.HEMLOCK_CROP.get().m_49966_(), 3);
        // Ticks until the space above the crop is filled; by then the crop must be in its
        // m_52289_(7) state with a top above it.
        randomTicks(CROP, () -> !level.m_8055_(CROP.m_7494_()).m_60795_());
        assertSame(Registries.HEMLOCK_CROP.get().m_52289_(7), level.m_8055_(CROP));
        assertSame(Registries.HEMLOCK_CROP_TOP.get().m_49966_(), level.m_8055_(CROP.m_7494_()));
        // Ticks the top until the neighbour's space is filled; the top then holds m_52289_(4) and
        // the neighbour holds a crop in its default state.
        randomTicks(CROP.m_7494_(), () -> !level.m_8055_(CROP.m_122029_()).m_60795_());
        assertSame(Registries.HEMLOCK_CROP_TOP.get().m_52289_(4), level.m_8055_(CROP.m_7494_()));
        assertSame(Registries.HEMLOCK_CROP.get().m_49966_(), level.m_8055_(CROP.m_122029_()));
    }

    @Test
    void topSurvivesOnlyOnAMatureCropAndNothingGrowsInTheDark() {
        HemlockTopBlock top = Registries.HEMLOCK_CROP_TOP.get();
        for (BlockState below : List.of(Registries.HEMLOCK_CROP.get().m_52289_(7), Registries.HEMLOCK_CROP.get().m_52289_(5), Blocks.f_50069_.m_49966_())) {
            level.m_7731_(CROP, below, 3);
            // Only the m_52289_(7) crop state below lets the top survive, while m_52289_(5) and
            // the f_50069_ block do not; == works here because block states are shared instances.
            assertEquals(below == Registries.HEMLOCK_CROP.get().m_52289_(7), top.m_7898_(top.m_49966_(), level, CROP.m_7494_()));
        }
        // At light 8 the crop keeps its default state through all 1000 attempts, since the until
        // condition never holds.
        level.light = 8;
        level.m_7731_(CROP, Registries.HEMLOCK_CROP.get().m_49966_(), 3);
        randomTicks(CROP, () -> false);
        assertSame(Registries.HEMLOCK_CROP.get().m_49966_(), level.m_8055_(CROP));
    }

    @Test
    void grownCropPoisonsWhatWalksIntoIt() {
        Cow cow = EntityType.COW.m_20615_(level);
        Registries.HEMLOCK_CROP.get().m_7892_(Registries.HEMLOCK_CROP.get().m_52289_(1), level, CROP, cow);
        assertTrue(cow.m_21220_().isEmpty());
        Registries.HEMLOCK_CROP.get().m_7892_(Registries.HEMLOCK_CROP.get().m_52289_(2), level, CROP, cow);
        // m_52289_(1) leaves the cow untouched, while m_52289_(2) applies two effects in this
        // order, each lasting 200 with amplifier 1.
        assertEquals(List.of(MobEffects.f_19614_, MobEffects.f_19604_), cow.m_21220_().stream().map(e -> e.getEffect()).toList());
        cow.m_21220_().forEach(e -> assertEquals(List.of(200, 1), List.of(e.getDuration(), e.getAmplifier())));
    }
}
