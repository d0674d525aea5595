// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState.Property;

public class LeavesBlock extends Block {
    /**
     * Any integer is accepted in this stub; Minecraft limits distance to 1 to 7.
     */
    public static final Property<Integer> DISTANCE = new Property<>("distance");
    public static final Property<Boolean> PERSISTENT = new Property<>("persistent");
}
