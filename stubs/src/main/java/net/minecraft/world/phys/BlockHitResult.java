// Stand-in for Minecraft 1.20.1's BlockHitResult: the block and face a ray hit, or a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Type type;
    private final BlockPos pos;
    private final Direction direction;

    public BlockHitResult(Type type, BlockPos pos, Direction direction) {
        this.type = type;
        this.pos = pos;
        this.direction = direction;
    }

    public Type m_6662_() { return type; }
    public BlockPos m_82425_() { return pos; }
    public Direction m_82434_() { return direction; }
}
