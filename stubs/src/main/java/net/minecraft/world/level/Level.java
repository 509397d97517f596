// Stand-in for Minecraft 1.20.1's Level: blocks in a map (air where unset), entities in a list.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.registries.ForgeRegistry;

public class Level implements LevelReader, BlockAndTintGetter {
    public enum ExplosionInteraction { MOB }

    public final RandomSource f_46441_ = new RandomSource();
    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    // Sky light everywhere; 15 is full daylight.
    public int light = 15;

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored: no neighbour updates or block entities, and true even when the state
        // is unchanged, where the game returns false.
        blocks.put(pos, state);
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    // As the game does, Forge's join event comes first and may keep the entity out.
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity))) return false;
        return entities.add(entity);
    }

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius);
        explosions.add(explosion);
        return explosion;
    }

    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public boolean isAreaLoaded(BlockPos center, int range) {
        return true;
    }

    public int m_45524_(BlockPos pos, int darkening) {
        // Sky light only and unclamped, so 15 with darkening 16 gives -1; the game also takes
        // block light and never goes below 0.
        return light - darkening;
    }

    @SuppressWarnings("unchecked")
    public <T> HolderLookup<T> m_246945_(ResourceKey<? extends Registry<? extends T>> key) {
        ForgeRegistry<?> registry = ForgeRegistry.ALL.get(key.location);
        return id -> (T) registry.getValue(id);
    }
}
