// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
    public record Property<T>(String name) {
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        // A missing property gives null in this stub; Minecraft throws.
        return (T) values.get(property);
    }

    public boolean is(Block block) {
        return getBlock == block;
    }
}
