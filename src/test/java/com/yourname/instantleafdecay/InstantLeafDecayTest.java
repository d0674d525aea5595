/*
 * Runs the mixin's leaf handlers by reflection against a map-backed ServerLevel. neighborChanged
 * stores a leaves state at one position, calls onUpdateShape, then calls onTick only if a tick is
 * recorded for that position. The tests then read level.blocks and level.scheduledTicks. JUnit
 * builds a fresh instance, and so a fresh level, for each test.
 */
package com.yourname.instantleafdecay;

import static org.junit.Assert.*;

import com.yourname.instantleafdecay.mixin.LeavesBlockMixin;
import java.lang.reflect.Method;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Does Fabric's and Minecraft's part: starts the mod and calls LeavesBlockMixin as Mixin weaves it in.
public class InstantLeafDecayTest {
    ServerLevel level = new ServerLevel();
    BlockPos pos = new BlockPos(0, 64, 0);
    LeavesBlock leaves = new LeavesBlock();

    static {
        // Runs once per class load, so every test shares the mod's single initialisation.
        new InstantLeafDecay().onInitialize();
    }

    void neighborChanged(int distance, boolean persistent) throws Exception {
        BlockState state = new BlockState(leaves, Map.of(LeavesBlock.DISTANCE, distance, LeavesBlock.PERSISTENT, persistent));
        // put returns the previous state, which is null on the first call, so onTick then gets the
        // new state instead.
        BlockState old = level.blocks.put(pos, state);
        call("onUpdateShape", state, level, level, pos, null, null, null, null, new CallbackInfoReturnable<>("updateShape", false, state));
        // scheduledTicks is never cleared, so once a tick is recorded here, every later call in
        // the same test also runs onTick.
        if (level.scheduledTicks.containsKey(pos)) {
            call("onTick", old == null ? state : old, level, pos, null, null);
        }
    }

    static void call(String handler, Object... args) throws Exception {
        // Every declared method with this name is invoked, each on a new mixin instance. args must
        // fit its parameter list or invoke throws.
        for (Method method : LeavesBlockMixin.class.getDeclaredMethods()) {
            if (method.getName().equals(handler)) {
                method.setAccessible(true);
                method.invoke(new LeavesBlockMixin(), args);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        InstantLeafDecayTest test = new InstantLeafDecayTest();
        test.neighborChanged(7, false);
        System.out.println(test.level.scheduledTicks + " " + test.level.blocks);
    }

    @Test
    public void leavesOutOfReachOfLogsDecay() throws Exception {
        neighborChanged(7, false);
        assertTrue(level.blocks.isEmpty());
        neighborChanged(7, true);
        assertFalse(level.blocks.isEmpty());
        neighborChanged(6, false);
        assertFalse(level.blocks.isEmpty());
    }

    @Test
    public void gameRulesSetTheDelayAndTurnDecayOff() throws Exception {
        level.getGameRules().put(ModGameRules.DELAY, 20);
        neighborChanged(6, false);
        neighborChanged(7, false);
        // scheduleTick stores the delay it was given, so this reads the delay requested by the
        // second call.
        assertEquals(20, (int) level.scheduledTicks.get(pos));
        assertFalse(level.blocks.isEmpty());
        level.getGameRules().put(ModGameRules.ENABLED, false);
        neighborChanged(7, false);
        assertFalse(level.blocks.isEmpty());
    }
}
