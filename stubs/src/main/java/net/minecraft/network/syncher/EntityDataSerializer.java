// Stand-in for Minecraft 1.20.1's EntityDataSerializer: only the value type; nothing goes over a network.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
}
