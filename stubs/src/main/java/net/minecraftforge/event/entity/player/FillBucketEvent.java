// Stand-in for Forge's FillBucketEvent: a player uses a bucket on what it aims at.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Event;

public class FillBucketEvent extends Event {
    private final Player player;
    private final ItemStack current;
    private final Level level;
    private final HitResult target;

    public FillBucketEvent(Player player, ItemStack current, Level level, HitResult target) {
        this.player = player;
        this.current = current;
        this.level = level;
        this.target = target;
    }

    public Player getEntity() { return player; }
    public ItemStack getEmptyBucket() { return current; }
    public Level getLevel() { return level; }
    public HitResult getTarget() { return target; }
}
