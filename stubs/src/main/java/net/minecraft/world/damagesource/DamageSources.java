// Stand-in for Minecraft 1.20.1's DamageSources: the source the mod asks for.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269233_() {
        return new DamageSource(null);
    }
}
