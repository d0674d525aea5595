// Stand-in for Fabric.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;

public record GameRuleBuilder<T>(T defaultValue) {
    public static GameRuleBuilder<Boolean> forBoolean(boolean value) {
        return new GameRuleBuilder<>(value);
    }

    public static GameRuleBuilder<Integer> forInteger(int value) {
        return new GameRuleBuilder<>(value);
    }

    public GameRuleBuilder<T> category(GameRuleCategory category) {
        return this;
    }

    public GameRuleBuilder<T> range(int min, int max) {
        return this;
    }

    /**
     * Builds the rule but registers nothing in this stub, unlike Fabric.
     */
    public GameRule<T> buildAndRegister(Identifier id) {
        return new GameRule<>(id, defaultValue);
    }
}
