/*
 * Fires Forge entity-interact events at cows and sheep taken from their entity types while the
 * player holds an item in the main hand, after settings are written through TestMod.config. Each
 * offer goes through refuses, which demands that a refusal show both as a cancelled event and as
 * the animal targeting the player with a melee goal at the configured speed.
 */
package com.lanterio.idontfeelsafe.setup;

import static org.junit.jupiter.api.Assertions.*;

import com.lanterio.idontfeelsafe.TestMod;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AngryAnimalsTest {
    /**
     * JUnit creates a new instance for each test method by default, so every test gets its own
     * level and player.
     */
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void load() throws Exception {
        TestMod.load();
    }

    /** Offers the item to the animal; true when the animal refused and turned on the player. */
    boolean refuses(Animal animal, Item item, double speed) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, animal);
        boolean canceled = MinecraftForge.EVENT_BUS.post(event);
        // An attack needs this player as target plus a MeleeAttackGoal of exactly this speed, by
        // ==, stored with map value 1.
        boolean attacks = animal.getTarget() == player && animal.f_21345_.goals.entrySet().stream()
                .anyMatch(g -> g.getKey() instanceof MeleeAttackGoal melee && melee.speedModifier == speed && g.getValue() == 1);
        assertEquals(canceled, attacks);
        return canceled;
    }

    @Test
    void cowRefusesMilkingAndAttacks() throws Exception {
        // Key and value pairs; a chance of 100 must make this one offer refuse, at the configured
        // speed.
        TestMod.config("COW_REFUSE_TO_MILK_CHANCE", "100", "ANGRY_COW_SPEED_MODIFIER", "2.5");
        assertTrue(refuses(EntityType.COW.m_20615_(level), Items.f_42446_, 2.5));
    }

    @Test
    void sheepRefusesShearingAndAttacks() throws Exception {
        TestMod.config("SHEEP_REFUSE_TO_BE_SHEARED_CHANCE", "100", "ANGRY_SHEEP_SPEED_MODIFIER", "1.5");
        assertTrue(refuses(EntityType.SHEEP.m_20615_(level), Items.f_42574_, 1.5));
    }

    @Test
    void animalsGetTheAttackAttributeAndAngryOresKeepTheirs() {
        // Registries is this package's class, not the game's, as it has no import here.
        assertEquals(2.0, EntityType.COW.attributes.values.get(Attributes.f_22281_));
        assertEquals(2.0, EntityType.SHEEP.attributes.values.get(Attributes.f_22281_));
        assertEquals(4.0, Registries.ANGRY_ORE.get().attributes.values.get(Attributes.f_22281_));
        assertEquals(4.0, Registries.ANGRY_ORE_CREEPER.get().attributes.values.get(Attributes.f_22281_));
    }

    @Test
    void inLoveWrongItemSwitchedOffOrUnluckyAnimalsStayCalm() throws Exception {
        TestMod.config("COW_REFUSE_TO_MILK_CHANCE", "100", "SHEEP_REFUSE_TO_BE_SHEARED_CHANCE", "100");
        Animal inLove = EntityType.COW.m_20615_(level);
        // A chance of 100 must still not win over a positive in-love time.
        inLove.setInLoveTime(600);
        assertFalse(refuses(inLove, Items.f_42446_, 1.0));
        // Items swapped between the two animals must trigger neither refusal.
        assertFalse(refuses(EntityType.COW.m_20615_(level), Items.f_42574_, 1.0));
        assertFalse(refuses(EntityType.SHEEP.m_20615_(level), Items.f_42446_, 1.0));
        // Chance stays 100, so only the switch can keep the cow calm.
        TestMod.config("COWS_REFUSE_TO_MILK", "false", "COW_REFUSE_TO_MILK_CHANCE", "100");
        assertFalse(refuses(EntityType.COW.m_20615_(level), Items.f_42446_, 1.0));
        TestMod.config("COW_REFUSE_TO_MILK_CHANCE", "0");
        assertFalse(refuses(EntityType.COW.m_20615_(level), Items.f_42446_, 1.0));
    }
}
