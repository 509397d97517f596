// Stand-in for Minecraft 1.20.1's ResourceKey: an id of a registry or of an entry in one.
package net.minecraft.resources;

public class ResourceKey<T> {
    public final ResourceLocation location;

    public ResourceKey(ResourceLocation location) {
        this.location = location;
    }
}
