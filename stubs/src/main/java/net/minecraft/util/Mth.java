// Stand-in for Minecraft 1.20.1's Mth: the one math helper the mod calls.
package net.minecraft.util;

public class Mth {
    public static float m_14189_(float delta, float start, float end) {
        float d = (end - start) % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return start + delta * d;
    }
}
