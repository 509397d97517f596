// Stand-in for Minecraft 1.20.1's Goal: the stand-in's goals never run.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
