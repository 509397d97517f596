// Stand-in for Minecraft 1.20.1's HolderLookup: a HolderGetter over one registry.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
}
