// Stand-in for Minecraft 1.20.1's Registry: only a type for registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
