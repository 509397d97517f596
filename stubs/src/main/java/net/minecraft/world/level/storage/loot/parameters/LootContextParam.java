// Stand-in for Minecraft 1.20.1's LootContextParam: a named loot parameter.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
    public final String name;

    public LootContextParam(String name) {
        this.name = name;
    }
}
