// Stand-in for Minecraft 1.20.1's Attribute: a named attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public final String id;

    public Attribute(String id) {
        this.id = id;
    }
}
