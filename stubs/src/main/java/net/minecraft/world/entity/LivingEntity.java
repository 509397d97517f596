// Stand-in for Minecraft 1.20.1's LivingEntity: health from its type's attributes, effects, hands; saves its health; dies at 0.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float f_20883_, f_20884_;
    protected boolean f_20890_;
    private float health;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final RandomSource random = new RandomSource();

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = getType().attributes == null ? 20 : getType().attributes.values.getOrDefault(Attributes.f_22276_, 20.0).floatValue();
    }

    public float getHealth() {
        return health;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.putFloat("Health", health);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        health = tag.getFloat("Health");
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike the game, armour and invulnerability frames don't reduce this, and the death loot
        // always gets looting 0.
        if (f_20890_ || m_9236_().f_46443_) return false;
        health = Math.max(0, health - amount);
        if (health == 0) {
            f_20890_ = true;
            m_7472_(source, 0, source.m_7639_() instanceof Player);
        }
        return true;
    }

    protected void m_7472_(DamageSource source, int looting, boolean byPlayer) {
    }

    public final boolean m_7292_(MobEffectInstance effect) {
        // The game merges with an effect already present and can refuse one; here the old one is
        // always replaced.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public RandomSource m_217043_() {
        return random;
    }
}
