// Stand-in for Minecraft 1.20.1's Entity: a type, a level, a position and synched data.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    public float yRot, xRot;
    public RemovalReason removed;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public Level m_20193_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public final int m_146903_() { return (int) Math.floor(x); }
    public final int m_146904_() { return (int) Math.floor(y); }
    public final int m_146907_() { return (int) Math.floor(z); }
    public BlockPos m_20183_() { return new BlockPos(m_146903_(), m_146904_(), m_146907_()); }

    // The block under the feet.
    public BlockPos m_20097_() {
        return new BlockPos(m_146903_(), (int) Math.floor(y - 0.2), m_146907_());
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_8097_() {
    }

    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }

    /**
     * Empty; the game's base tick calls baseTick.
     */
    public void m_8119_() {
    }

    public boolean m_6084_() {
        return removed == null;
    }

    public void m_142687_(RemovalReason reason) {
        removed = reason;
        level.entities.remove(this);
    }

    public final void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.isEmpty()) return null;
        // No client-side check; the game returns null there.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.m_32010_(10);
        level.m_7967_(item);
        return item;
    }

    public String m_20078_() {
        // Unlike the game, no null for unserializable types or missing keys.
        return ForgeRegistries.ENTITY_TYPES.getKey(type).toString();
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_142265_(Level level, BlockPos pos) {
        return true;
    }

    /**
     * Silent here; the game plays it at the entity unless silenced.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    /**
     * Emits nothing; the game passes it to the level.
     */
    public void m_146850_(GameEvent event) {
    }
}
