// Stand-in for Minecraft 1.20.1's IntegerProperty: a property over a range of whole numbers.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    /**
     * No range check here; Minecraft's IntegerProperty rejects a negative minimum or a maximum not
     * above it.
     */
    private IntegerProperty(String name, List<Integer> values) {
        super(name, values);
    }

    public static IntegerProperty m_61631_(String name, int min, int max) {
        return new IntegerProperty(name, IntStream.rangeClosed(min, max).boxed().toList());
    }
}
