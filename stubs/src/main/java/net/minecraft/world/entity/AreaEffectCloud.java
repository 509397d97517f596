// Stand-in for Minecraft 1.20.1's AreaEffectCloud: a cloud's settings and effects; it does not tick.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public float radius = 3.0F, radiusOnUse, radiusPerTick;
    public int duration = 600, waitTime = 20;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(EntityType.AREA_EFFECT_CLOUD, level);
        m_7678_(x, y, z, 0.0F, 0.0F);
    }

    /**
     * Stores any value; the game clamps to 0–32 and ignores the call client-side.
     */
    public void m_19712_(float radius) { this.radius = radius; }
    public void m_19732_(float radiusOnUse) { this.radiusOnUse = radiusOnUse; }
    public void m_19738_(float radiusPerTick) { this.radiusPerTick = radiusPerTick; }
    public void m_19734_(int duration) { this.duration = duration; }
    public void m_19740_(int waitTime) { this.waitTime = waitTime; }
    public float m_19743_() { return radius; }
    public int m_19748_() { return duration; }
    public void m_19716_(MobEffectInstance effect) { effects.add(effect); }
}
