// Stand-in for Minecraft 1.20.1's StateDefinition: its Builder collects a block's properties.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    /**
     * This builder keeps properties unchecked, unlike Minecraft's, which rejects duplicate or
     * badly named ones.
     */
    public static class Builder<O, S> {
        public final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(Arrays.asList(added));
            return this;
        }
    }
}
