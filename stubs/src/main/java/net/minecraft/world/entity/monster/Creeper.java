// Stand-in for Minecraft 1.20.1's Creeper: only its swell direction, which the game's SwellGoal sets.
package net.minecraft.world.entity.monster;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private static final EntityDataAccessor<Integer> DATA_SWELL_DIR = SynchedEntityData.m_135353_(Creeper.class, EntityDataSerializers.f_135028_);

    /**
     * Registers no goals, unlike the game's creeper, and keeps only the swell direction of its
     * synced data.
     */
    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_SWELL_DIR, -1);
    }

    public int m_32310_() {
        return f_19804_.m_135370_(DATA_SWELL_DIR);
    }

    public void setSwellDir(int dir) {
        f_19804_.m_135381_(DATA_SWELL_DIR, dir);
    }
}
