// Stand-in for Minecraft 1.20.1's GameEvent: the game events the mod names; nothing listens.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157776_ = new GameEvent("prime_fuse");
    public static final GameEvent f_157816_ = new GameEvent("fluid_pickup");

    public final String name;

    public GameEvent(String name) {
        this.name = name;
    }
}
