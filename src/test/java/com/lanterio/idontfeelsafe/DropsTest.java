/*
 * Checks how the mod handles dropped items: the lifespan a new item entity gets from
 * DROPS_DESPAWN_TIME, and the mob that may replace an item when it expires. Each test rewrites the
 * config through TestMod.config before building a fresh level, so settings from one test never
 * reach the next, while the mod itself is loaded once in the @BeforeAll.
 */
package com.lanterio.idontfeelsafe;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemExpireEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DropsTest {
    @BeforeAll
    static void load() throws Exception {
        TestMod.load();
    }

    /**
     * Places a stack of three sticks at (3.5, 64, 7.5) and returns the item entity, so tests can
     * read its lifespan or post its expiry.
     */
    static ItemEntity drop(Level level) {
        ItemEntity item = new ItemEntity(level, 3.5, 64.0, 7.5, new ItemStack(Items.STICK, 3));
        level.m_7967_(item);
        return item;
    }

    /** Lets a dropped item expire and returns what the level holds besides it, or null. */
    static Entity expire(Level level) {
        MinecraftForge.EVENT_BUS.post(new ItemExpireEvent(drop(level)));
        // The dropped item takes index 0 of level.entities, so anything the expiry handler spawns
        // is read from index 1; a size of one or less gives null, which the negative tests assert.
        return level.entities.size() > 1 ? level.entities.get(1) : null;
    }

    @Test
    void droppedItemsGetTheConfiguredLifespan() throws Exception {
        TestMod.config();
        // TestMod.config() with no pairs leaves every setting at its default, so 1200 is the
        // default DROPS_DESPAWN_TIME, the same value StartTest reads from the written file.
        assertEquals(1200, drop(new ServerLevel()).lifespan);
        TestMod.config("DROPS_DESPAWN_TIME", "400");
        assertEquals(400, drop(new ServerLevel()).lifespan);
    }

    @Test
    void expiredDropTurnsIntoTheConfiguredMobAtItsBlock() throws Exception {
        TestMod.config("DROPS_TURN_INTO_MOB_CHANCE", "100");
        Entity mob = expire(new ServerLevel());
        assertSame(EntityType.SILVERFISH, mob.getType());
        // The item sat at x 3.5, z 7.5, so the mob is expected at the block holding that point,
        // (3, 64, 7).
        assertEquals(new BlockPos(3, 64, 7), mob.m_20183_());
        TestMod.config("DROPS_TURN_INTO_MOB_CHANCE", "100", "MOB_TO_TURN_DROPS_TO", "\"minecraft:zombie\"");
        assertSame(EntityType.ZOMBIE, expire(new ServerLevel()).getType());
    }

    @Test
    void noMobWhenOffByChanceOrOnTheClient() throws Exception {
        // The mob is suppressed in three ways: the feature switched off even at chance 100, a
        // chance of 0, and the Level built with true, which this test treats as the client.
        TestMod.config("DROPS_TURN_INTO_MOB", "false", "DROPS_TURN_INTO_MOB_CHANCE", "100");
        assertNull(expire(new ServerLevel()));
        TestMod.config("DROPS_TURN_INTO_MOB_CHANCE", "0");
        assertNull(expire(new ServerLevel()));
        TestMod.config("DROPS_TURN_INTO_MOB_CHANCE", "100");
        assertNull(expire(new Level(true)));
    }
}
