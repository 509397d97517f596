// Stand-in for Minecraft 1.20.1's ClipContext: only how a ray treats fluids.
package net.minecraft.world.level;

public class ClipContext {
    public enum Fluid { NONE, SOURCE_ONLY }
}
