// Stand-in for Forge's EntityAttributeModificationEvent: changes the attributes the types already have.
package net.minecraftforge.event.entity;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    private final List<EntityType<? extends LivingEntity>> types;

    public EntityAttributeModificationEvent(List<EntityType<? extends LivingEntity>> types) {
        this.types = types;
    }

    public List<EntityType<? extends LivingEntity>> getTypes() {
        return types;
    }

    public boolean has(EntityType<? extends LivingEntity> type, Attribute attribute) {
        return type.attributes.values.containsKey(attribute);
    }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
        type.attributes.values.put(attribute, value);
    }
}
