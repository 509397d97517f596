// Stand-in for Forge's ForgeRegistry: entries by id, in the order they came.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    public static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new HashMap<>();

    public final ResourceLocation name;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public ForgeRegistry(String name) {
        this.name = new ResourceLocation(name);
        ALL.put(this.name, this);
    }

    public void register(ResourceLocation id, T value) {
        entries.put(id, value);
    }

    /**
     * A missing id always gives null, even where Forge's defaulted registries, such as blocks,
     * return their default entry.
     */
    public T getValue(ResourceLocation id) {
        return entries.get(id);
    }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> e : entries.entrySet())
            if (e.getValue() == value) return e.getKey();
        return null;
    }

    public Collection<T> getValues() {
        return entries.values();
    }
}
