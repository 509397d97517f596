// Stand-in for Minecraft 1.20.1's EntityRendererProvider: makes a renderer from the host's context.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    // The game's context carries its managers; the stand-in has none.
    class Context {
    }
}
