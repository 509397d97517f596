// Stand-in for Minecraft 1.20.1's Explosion: a record of who exploded where and how strongly; nothing breaks.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public record Explosion(Entity source, double x, double y, double z, float radius) {
}
