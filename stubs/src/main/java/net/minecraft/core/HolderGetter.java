// Stand-in for Minecraft 1.20.1's HolderGetter: finds an entry by id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface HolderGetter<T> {
    T get(ResourceLocation id);
}
