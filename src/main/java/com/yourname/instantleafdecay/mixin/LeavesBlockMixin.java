/*
 * Makes leaves decay soon after they lose log support, under control of the mod's game rules.
 * After updateShape computes a leaf's new state, a non-persistent result at distance 7 gets a
 * block tick scheduled after the configured delay. After tick runs, the block at that position is
 * checked again, and if it is still the same non-persistent leaf at distance 7, its drops are
 * spawned and it is removed.
 */
package com.yourname.instantleafdecay.mixin;

import com.yourname.instantleafdecay.ModGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LeavesBlock.class)
public class LeavesBlockMixin {
    @Inject(
            method = "updateShape",
            at = @At("RETURN")
    )
    private void onUpdateShape(
            BlockState state,
            LevelReader level,
            ScheduledTickAccess scheduledTickAccess,
            BlockPos pos,
            Direction direction,
            BlockPos neighborPos,
            BlockState neighborState,
            RandomSource random,
            CallbackInfoReturnable<BlockState> cir
    ) {
        // Game rules and tick scheduling are only used on the server, so readers that are not a
        // LevelAccessor or are client-side are skipped.
        if (!(level instanceof LevelAccessor levelAccessor) || levelAccessor.isClientSide()) {
            return;
        }

        if (!ModGameRules.isEnabled(levelAccessor)) {
            return;
        }

        // The state updateShape returns, which may differ from the incoming state, decides whether
        // decay applies.
        BlockState result = cir.getReturnValue();

        if (result.getValue(LeavesBlock.PERSISTENT)) {
            return;
        }

        // Distance 7 means no log is within reach, so the leaves would decay
        if (result.getValue(LeavesBlock.DISTANCE) < 7) {
            return;
        }

        // The scheduled tick ends up in onTick, which does the actual removal.
        scheduledTickAccess.scheduleTick(
                pos,
                result.getBlock(),
                ModGameRules.getDelay(levelAccessor)
        );
    }

    @Inject(
            method = "tick",
            at = @At("RETURN")
    )
    private void onTick(
            BlockState state,
            ServerLevel level,
            BlockPos pos,
            RandomSource random,
            CallbackInfo ci
    ) {
        if (!ModGameRules.isEnabled(level)) {
            return;
        }

        // The tick may have replaced the block, so the live state is read rather than trusting the
        // argument.
        BlockState currentState = level.getBlockState(pos);

        if (!currentState.is(state.getBlock())) {
            return;
        }

        if (currentState.getValue(LeavesBlock.PERSISTENT)) {
            return;
        }

        if (currentState.getValue(LeavesBlock.DISTANCE) < 7) {
            return;
        }

        // The incoming state was below 7 but the live one is 7, so the distance changed during
        // this tick; removal is put off by one more delayed tick.
        if (state.getValue(LeavesBlock.DISTANCE) < 7) {
            level.scheduleTick(pos, state.getBlock(), ModGameRules.getDelay(level));
            return;
        }

        // Spawn the block's drops before removing it.
        Block.dropResources(currentState, level, pos);
        level.removeBlock(pos, false);
    }
}
