/*
 * Checks the angry ore mobs. Breaking a matching ore may cancel the break and put an AngryOre or
 * AngryOreCreeper carrying that block state in its place. Their attributes come from the config,
 * their carried state, health and creeper fuse values survive a round trip through a CompoundTag,
 * death drops depend on the killer's held item, and the creeper explodes when its fuse ends and
 * leaves a cloud. mine and some tests replace the level field so entity lists start empty.
 */
package com.lanterio.idontfeelsafe.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import com.lanterio.idontfeelsafe.Config;
import com.lanterio.idontfeelsafe.TestMod;
import com.lanterio.idontfeelsafe.setup.Registries;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AngryOreTest {
    /**
     * A mob spawned here is expected at the block's horizontal centre, (1.5, 60, 1.5).
     */
    static final BlockPos POS = new BlockPos(1, 60, 1);
    ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception {
        TestMod.load();
    }

    /**
     * Builds a fresh level, places the block at POS and posts a break by a new player; the event
     * is returned so tests can see whether the handler cancelled it.
     */
    BlockEvent.BreakEvent mine(Block block) {
        level = new ServerLevel();
        level.m_7731_(POS, block.m_49966_(), 3);
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, POS, block.m_49966_(), new ServerPlayer(level));
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /** Kills an angry ore carrying iron ore by a player holding the item; returns the items dropped. */
    List<Item> killWith(Item held) {
        // Uses the current level without clearing it, and a kill of 100 damage; every entity in
        // level.entities is cast to ItemEntity, so the level must hold only drops.
        ServerPlayer player = new ServerPlayer(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        AngryOre ore = Registries.ANGRY_ORE.get().m_20615_(level);
        ore.setBlockState(Blocks.IRON_ORE.m_49966_());
        ore.m_6469_(new DamageSource(player), 100.0F);
        return level.entities.stream().map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList();
    }

    @Test
    void minedOreTurnsIntoAnAngryOre() throws Exception {
        TestMod.config("ORES_TURN_INTO_MOB_CHANCE", "100", "ORES_TURN_INTO_CREEPER_CHANCE", "0");
        // A cancelled break with an empty block means the mob replaced the block rather than the
        // block being broken normally.
        assertTrue(mine(Blocks.IRON_ORE).isCanceled());
        assertTrue(level.m_8055_(POS).m_60795_());
        AngryOre ore = (AngryOre) level.entities.get(0);
        assertSame(Blocks.IRON_ORE.m_49966_(), ore.getBlockState());
        assertEquals(POS, ore.getStartPos());
        assertEquals(List.of(1.5, 60.0, 1.5), List.of(ore.m_20185_(), ore.m_20186_(), ore.m_20189_()));
    }

    @Test
    void creeperChanceAndTheOreTagDecide() throws Exception {
        // With both chances at 100, diamond ore becomes an AngryOreCreeper rather than a plain
        // AngryOre.
        TestMod.config("ORES_TURN_INTO_MOB_CHANCE", "100", "ORES_TURN_INTO_CREEPER_CHANCE", "100");
        mine(Blocks.DIAMOND_ORE);
        assertSame(Blocks.DIAMOND_ORE.m_49966_(), ((AngryOreCreeper) level.entities.get(0)).getBlockState());
        // Even at chance 100, the f_50069_ block isn't matched, so the break goes ahead and
        // nothing spawns.
        assertFalse(mine(Blocks.f_50069_).isCanceled());
        assertTrue(level.entities.isEmpty());
        assertTrue(level.m_8055_(POS).m_60713_(Blocks.f_50069_));
    }

    @Test
    void attributesComeFromTheConfig() {
        // Compares whole maps, so each type must carry exactly these three attributes with the
        // configured values.
        for (EntityType<?> type : List.of(Registries.ANGRY_ORE.get(), Registries.ANGRY_ORE_CREEPER.get()))
            assertEquals(Map.of(Attributes.f_22276_, Config.ORES_MOB_HEALTH.get(), Attributes.f_22279_, Config.ORES_MOB_SPEED.get(),
                    Attributes.f_22281_, Config.ORES_MOB_ATTACK_STRENGTH.get()), type.attributes.values);
    }

    @Test
    void healthCarriedStateFuseAndRadiusSurviveSaving() {
        AngryOre ore = Registries.ANGRY_ORE.get().m_20615_(level);
        // The carried state may be any block state, here a crop state, and 4 damage moves health
        // off its starting value so the loaded health proves something.
        ore.setBlockState(Registries.HEMLOCK_CROP.get().m_52289_(3));
        ore.m_6469_(new DamageSource(null), 4.0F);
        CompoundTag tag = new CompoundTag();
        ore.m_7380_(tag);
        AngryOre loadedOre = Registries.ANGRY_ORE.get().m_20615_(level);
        loadedOre.m_7378_(tag);
        assertSame(Registries.HEMLOCK_CROP.get().m_52289_(3), loadedOre.getBlockState());
        assertEquals(ore.getHealth(), loadedOre.getHealth());

        AngryOreCreeper creeper = Registries.ANGRY_ORE_CREEPER.get().m_20615_(level);
        creeper.setBlockState(Blocks.DIAMOND_ORE.m_49966_());
        creeper.m_6469_(new DamageSource(null), 6.0F);
        creeper.m_7380_(tag);
        // Saved defaults are a fuse of 30 and a radius of 3; the tag still holds the first ore's
        // keys, since it is reused.
        assertEquals(List.of(30, 3), List.of((int) tag.m_128448_("Fuse"), (int) tag.m_128445_("ExplosionRadius")));
        // Non-default values are written in so that loading must read them: after five swelling
        // ticks the explosion comes, and its radius is 7.
        tag.m_128376_("Fuse", (short) 5);
        tag.m_128344_("ExplosionRadius", (byte) 7);
        AngryOreCreeper loaded = Registries.ANGRY_ORE_CREEPER.get().m_20615_(level);
        loaded.m_7378_(tag);
        assertSame(Blocks.DIAMOND_ORE.m_49966_(), loaded.getBlockState());
        assertEquals(creeper.getHealth(), loaded.getHealth());
        loaded.setSwellDir(1);
        for (int i = 0; i < 5; i++) loaded.m_8119_();
        assertEquals(7.0F, level.explosions.get(0).radius());
    }

    @Test
    void deathDropsTheCarriedOresLootOnlyForThePickaxeWhileRequired() throws Exception {
        TestMod.config();
        // With the defaults, which require a pickaxe, an iron pickaxe yields RAW_IRON while an
        // empty hand or a stick yields nothing; with the requirement off an empty hand yields it
        // too.
        assertEquals(List.of(Items.RAW_IRON), killWith(Items.IRON_PICKAXE));
        // The previous kill's drop is still in level.entities, so a fresh level is needed before
        // expecting no drops.
        level = new ServerLevel();
        assertEquals(List.of(), killWith(Items.AIR));
        assertEquals(List.of(), killWith(Items.STICK));
        TestMod.config("ORES_REQUIRE_PICKAXE", "false");
        assertEquals(List.of(Items.RAW_IRON), killWith(Items.AIR));
    }

    @Test
    void swelledCreeperExplodesAndLeavesItsEffectsInACloud() {
        AngryOreCreeper creeper = Registries.ANGRY_ORE_CREEPER.get().m_20615_(level);
        creeper.m_7678_(2.5, 64.0, 2.5, 0.0F, 0.0F);
        level.m_7967_(creeper);
        // The effect gives the cloud something to carry after the explosion.
        creeper.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100));
        creeper.setSwellDir(1);
        // With the default fuse of 30, 29 ticks don't explode; the 30th explodes at the creeper's
        // position with radius 3.0 and removes the creeper, leaving the cloud at index 0.
        for (int i = 0; i < 29; i++) creeper.m_8119_();
        assertTrue(level.explosions.isEmpty());
        creeper.m_8119_();
        assertEquals(List.of(new Explosion(creeper, 2.5, 64.0, 2.5, 3.0F)), level.explosions);
        assertFalse(level.entities.contains(creeper));
        AreaEffectCloud cloud = (AreaEffectCloud) level.entities.get(0);
        assertSame(MobEffects.f_19614_, cloud.effects.get(0).getEffect());
    }
}
