// Stand-in for Forge's ItemExpireEvent: an item entity's lifespan ran out.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.eventbus.api.Event;

public class ItemExpireEvent extends Event {
    private final ItemEntity entity;

    public ItemExpireEvent(ItemEntity entity) {
        this.entity = entity;
    }

    public ItemEntity getEntity() {
        return entity;
    }
}
