// Stand-in for Minecraft 1.20.1's EntityType: a factory, the default attributes, and the vanilla types the jobs use.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game, each living vanilla type registered here gets the same plain mob defaults of 20
 * health and 0.7 speed, and the item and area effect cloud types create nothing, where the game
 * builds an ItemEntity or AreaEffectCloud.
 */
public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final EntityType<Player> PLAYER = register("player", (t, l) -> null, false);
    public static final EntityType<ItemEntity> ITEM = register("item", (t, l) -> null, false);
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = register("area_effect_cloud", (t, l) -> null, false);
    public static final EntityType<Cow> COW = register("cow", Cow::new, true);
    public static final EntityType<Sheep> SHEEP = register("sheep", Sheep::new, true);
    public static final EntityType<Animal> PIG = register("pig", Animal::new, true);
    public static final EntityType<Monster> ZOMBIE = register("zombie", Monster::new, true);
    public static final EntityType<Monster> ZOMBIFIED_PIGLIN = register("zombified_piglin", Monster::new, true);
    public static final EntityType<Monster> SILVERFISH = register("silverfish", Monster::new, true);

    private final EntityFactory<T> factory;
    // Kept from EntityAttributeCreationEvent, as the game's default attributes.
    public AttributeSupplier attributes;

    public EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory, boolean living) {
        EntityType<T> type = new EntityType<>(factory);
        if (living) type.attributes = Mob.m_21552_().m_22265_();
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public T m_20592_(ServerLevel level, ItemStack stack, Player player, BlockPos pos, MobSpawnType reason, boolean offsetY, boolean offsetYMore) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        // The game offsets by the entity's collision shape, honouring offsetYMore, and picks a
        // random yaw; this stub adds a flat 1 and faces 0.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + (offsetY ? 1 : 0), pos.m_123343_() + 0.5, 0.0F, 0.0F);
        level.m_7967_(entity);
        return entity;
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory);
        }
    }
}
