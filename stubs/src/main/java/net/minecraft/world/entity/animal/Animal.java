// Stand-in for Minecraft 1.20.1's Animal: in-love time.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Animal extends PathfinderMob {
    private int inLove;

    public Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public int m_27591_() {
        return inLove;
    }

    /**
     * The game counts this down each tick; here it stays as set.
     */
    public void setInLoveTime(int time) {
        inLove = time;
    }
}
