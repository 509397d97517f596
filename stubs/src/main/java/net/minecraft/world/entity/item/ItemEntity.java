// Stand-in for Minecraft 1.20.1's ItemEntity: a stack lying in the world, with Forge's lifespan.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public int lifespan = 6000;
    public int pickupDelay;
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        // The game also gives the item a small random upward push and yaw; this stub leaves it
        // still.
        m_7678_(x, y, z, 0.0F, 0.0F);
        this.item = item;
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32010_(int delay) {
        pickupDelay = delay;
    }
}
