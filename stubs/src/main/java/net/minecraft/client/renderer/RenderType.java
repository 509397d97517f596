// Stand-in for Minecraft 1.20.1's RenderType: the five chunk layers, by name.
package net.minecraft.client.renderer;

import java.util.List;

public class RenderType {
    private static final List<RenderType> CHUNK_LAYERS = List.of(new RenderType("solid"), new RenderType("cutout_mipped"),
            new RenderType("cutout"), new RenderType("translucent"), new RenderType("tripwire"));

    public final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static List<RenderType> m_110506_() {
        return CHUNK_LAYERS;
    }
}
