// Stand-in for Minecraft 1.20.1's SwellGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.monster.Creeper;

public class SwellGoal extends Goal {
    public SwellGoal(Creeper creeper) {
    }
}
