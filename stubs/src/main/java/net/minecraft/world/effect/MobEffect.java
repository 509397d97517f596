// Stand-in for Minecraft 1.20.1's MobEffect: does nothing unless a subclass says so.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    public MobEffect(MobEffectCategory category, int color) {
    }

    /**
     * The game's base class ticks its built-in effects here. This one never ticks.
     */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
    }
}
