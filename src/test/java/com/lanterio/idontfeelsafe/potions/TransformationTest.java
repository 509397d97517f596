/*
 * Checks the transformation effect and its potions: the duration and amplifier of each of the
 * three potions, the brewing recipes in three containers, and what one application of the effect
 * does. When TRANSFORMATION_CHANCE passes, a listed entity is replaced by its targets from
 * TRANSFORMATION_POTION_CONVERSION_LIST at the same position. transform clears the level's
 * entities first, so the list it returns holds only what the effect left.
 */
package com.lanterio.idontfeelsafe.potions;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.lanterio.idontfeelsafe.TestMod;
import com.lanterio.idontfeelsafe.setup.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TransformationTest {
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception {
        TestMod.load();
    }

    /** Puts an entity of the type in the level, applies the effect once and returns the types the level then holds. */
    List<EntityType<?>> transform(EntityType<?> type) {
        level.entities.clear();
        LivingEntity entity = (LivingEntity) type.m_20615_(level);
        entity.m_7678_(3.5, 64.0, 3.5, 0.0F, 0.0F);
        level.m_7967_(entity);
        // Applies the effect once through m_6742_ with amplifier 0, with no ticking in between.
        Registries.MOB_EFFECT_TRANSFORMATION.get().m_6742_(entity, 0);
        return level.entities.stream().<EntityType<?>>map(Entity::getType).toList();
    }

    void assertBrews(Item container, Potion input, Item ingredient, Potion output) {
        // Builds a container stack holding the input potion with PotionUtils.m_43549_ and asks
        // Forge's BrewingRecipeRegistry for the result of adding the ingredient.
        ItemStack result = BrewingRecipeRegistry.getOutput(PotionUtils.m_43549_(new ItemStack(container), input), new ItemStack(ingredient));
        assertSame(container, result.m_41720_());
        assertSame(output, PotionUtils.getPotion(result));
    }

    @Test
    void potionsCarryTheTransformationEffect() {
        // Rows give duration and amplifier for the base, long and strong potions, in that order.
        int[][] expected = {{3600, 0}, {9600, 0}, {1800, 1}};
        List<Potion> potions = List.of(Registries.TRANSFORMATION_POTION.get(), Registries.TRANSFORMATION_POTION_LONG.get(), Registries.TRANSFORMATION_POTION_STRONG.get());
        for (int i = 0; i < 3; i++) {
            MobEffectInstance effect = potions.get(i).getEffects().get(0);
            assertSame(Registries.MOB_EFFECT_TRANSFORMATION.get(), effect.getEffect());
            assertEquals(List.of(expected[i][0], expected[i][1]), List.of(effect.getDuration(), effect.getAmplifier()));
        }
    }

    @Test
    void hemlockFlowerBrewsTransformationWhichGlowstoneAndRedstoneUpgrade() {
        // Each recipe must keep the container it started in.
        for (Item container : List.of(Items.f_42589_, Items.f_42736_, Items.f_42739_)) {
            assertBrews(container, Potions.f_43602_, Registries.HEMLOCK_FLOWER.get(), Registries.TRANSFORMATION_POTION.get());
            assertBrews(container, Registries.TRANSFORMATION_POTION.get(), Items.f_42525_, Registries.TRANSFORMATION_POTION_STRONG.get());
            assertBrews(container, Registries.TRANSFORMATION_POTION.get(), Items.f_42451_, Registries.TRANSFORMATION_POTION_LONG.get());
        }
    }

    @Test
    void effectTurnsListedEntitiesIntoTheirTargets() throws Exception {
        TestMod.config("TRANSFORMATION_CHANCE", "100");
        // The default list maps zombified_piglin to zombie and pig, so both appear, the original
        // is gone, and each keeps the original's (3.5, 64, 3.5).
        assertEquals(List.of(EntityType.ZOMBIE, EntityType.PIG), transform(EntityType.ZOMBIFIED_PIGLIN));
        for (Entity e : level.entities)
            assertEquals(List.of(3.5, 64.0, 3.5), List.of(e.m_20185_(), e.m_20186_(), e.m_20189_()));
        TestMod.config("TRANSFORMATION_CHANCE", "100", "TRANSFORMATION_POTION_CONVERSION_LIST", "[[\"minecraft:cow\", \"minecraft:pig\"]]");
        // Replacing the list makes cow a source whose only target is pig.
        assertEquals(List.of(EntityType.PIG), transform(EntityType.COW));
    }

    @Test
    void unlistedUnluckyAndClientSideEntitiesStayAndTheEffectTicksEvery20() throws Exception {
        TestMod.config("TRANSFORMATION_CHANCE", "100");
        // Cow isn't a source in the default list, so it stays.
        assertEquals(List.of(EntityType.COW), transform(EntityType.COW));
        LivingEntity onClient = (LivingEntity) EntityType.ZOMBIFIED_PIGLIN.m_20615_(new Level(true));
        Registries.MOB_EFFECT_TRANSFORMATION.get().m_6742_(onClient, 0);
        // An entity in the Level built with true is left in place even at chance 100.
        assertTrue(onClient.m_6084_());
        TestMod.config("TRANSFORMATION_CHANCE", "0");
        assertEquals(List.of(EntityType.ZOMBIFIED_PIGLIN), transform(EntityType.ZOMBIFIED_PIGLIN));
        // 40 passes and 39 doesn't, in line with the test's every-20 rule, since 40 is a multiple
        // of 20 and 39 isn't.
        assertTrue(Registries.MOB_EFFECT_TRANSFORMATION.get().m_6584_(40, 0));
        assertFalse(Registries.MOB_EFFECT_TRANSFORMATION.get().m_6584_(39, 0));
    }
}
