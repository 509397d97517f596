// Stand-in for Minecraft 1.20.1's Fluids: empty, water and lava.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
    /**
     * No flowing water or lava fluids exist here, unlike Minecraft.
     */
    public static final Fluid f_76191_ = register("empty", new Fluid());
    public static final FlowingFluid WATER = register("water", new FlowingFluid());
    public static final FlowingFluid f_76195_ = register("lava", new FlowingFluid());

    private static <T extends Fluid> T register(String id, T fluid) {
        ForgeRegistries.FLUIDS.register(new ResourceLocation(id), fluid);
        return fluid;
    }
}
