// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRule;

public class ServerLevel implements LevelAccessor {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, Integer> scheduledTicks = new HashMap<>();
    private final GameRules gameRules = new GameRules();

    public static class GameRules extends HashMap<GameRule<?>, Object> {
        @SuppressWarnings("unchecked")
        public <T> T get(GameRule<T> rule) {
            return (T) getOrDefault(rule, rule.defaultValue());
        }
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    @Override
    public boolean isClientSide() {
        return false;
    }

    public BlockState getBlockState(BlockPos pos) {
        // An unset position gives null in this stub, where Minecraft gives an air state.
        return blocks.get(pos);
    }

    public void removeBlock(BlockPos pos, boolean isMoving) {
        blocks.remove(pos);
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        // Records only the delay and ignores the block; no tick ever runs in this stub.
        scheduledTicks.put(pos, delay);
    }
}
