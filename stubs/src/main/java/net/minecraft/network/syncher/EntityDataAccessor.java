// Stand-in for Minecraft 1.20.1's EntityDataAccessor: a key into SynchedEntityData.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
