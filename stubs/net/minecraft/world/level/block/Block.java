// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    /**
     * Empty in this stub; Minecraft drops the block's items.
     */
    public static void dropResources(BlockState state, ServerLevel level, BlockPos pos) {
    }
}
