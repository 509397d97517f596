/*
 * Defines a neutral mob effect that, on the server, may replace an affected entity with the
 * entities listed for its type in EventHandlersForge.transforms, so loadFromConfig must fill that
 * map first.
 */
package com.lanterio.idontfeelsafe.potions;

import com.lanterio.idontfeelsafe.Config;
import com.lanterio.idontfeelsafe.setup.EventHandlersForge;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectTransformation extends MobEffect {
    public MobEffectTransformation() {
        super(MobEffectCategory.NEUTRAL, 0xFAE557);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // True only on durations that are multiples of 20: false with 41 ticks left, true at 40
        // and again at 20.
        return pDuration % 20 == 0;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // Only the server rolls and transforms. Entities whose type id has no entry in the
        // conversion map are never affected.
        if (pLivingEntity.m_9236_().f_46443_ || !EventHandlersForge.transforms.containsKey(pLivingEntity.m_20078_()))
            return;
        // The threshold scales with the amplifier. With TRANSFORMATION_CHANCE at 10, amplifier 0
        // passes rolls below 10 and amplifier 2 passes rolls below 30.
        if (pLivingEntity.m_9236_().f_46441_.m_188503_(100) < Config.TRANSFORMATION_CHANCE.get() * (pAmplifier + 1)) {
            Level level = pLivingEntity.m_9236_();
            BlockPos pos = pLivingEntity.m_20097_();
            // Level and position are read before the discard. Each listed id then spawns half a
            // block in on x and z and one block above; an empty list spawns nothing.
            pLivingEntity.m_142687_(Entity.RemovalReason.DISCARDED);
            for (String resultEntity : EventHandlersForge.transforms.get(pLivingEntity.m_20078_())) {
                Entity newEntity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(resultEntity)).m_20615_(level);
                newEntity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, 0.0F, 0.0F);
                level.m_7967_(newEntity);
            }
        }
    }
}
