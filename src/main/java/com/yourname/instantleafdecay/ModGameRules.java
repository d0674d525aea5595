/*
 * Registers two game rules and reads them for a level: an on/off switch that defaults to true, and
 * a delay that defaults to 1 and is limited to 1–20. register must run before either getter is
 * called with a ServerLevel, because both fields stay null until then.
 */
package com.yourname.instantleafdecay;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;

public final class ModGameRules {
    public static GameRule<Boolean> ENABLED;
    public static GameRule<Integer> DELAY;

    private ModGameRules() {
    }

    public static void register() {
        ENABLED = GameRuleBuilder.forBoolean(true)
                .category(GameRuleCategory.MISC)
                .buildAndRegister(Identifier.fromNamespaceAndPath(InstantLeafDecay.MOD_ID, "instant_leaf_decay_enabled"));

        // The delay is used as a scheduled-tick delay, so 1 means the next game tick.
        DELAY = GameRuleBuilder.forInteger(1)
                .category(GameRuleCategory.MISC)
                .range(1, 20)
                .buildAndRegister(Identifier.fromNamespaceAndPath(InstantLeafDecay.MOD_ID, "instant_leaf_decay_delay"));
    }

    /**
     * Only a ServerLevel has game rules to read; any other level gets true, matching the rule's
     * default.
     */
    public static boolean isEnabled(LevelAccessor level) {
        if (level instanceof ServerLevel actualLevel) {
            return actualLevel.getGameRules().get(ENABLED);
        }

        return true;
    }

    public static int getDelay(LevelAccessor level) {
        if (level instanceof ServerLevel actualLevel) {
            return actualLevel.getGameRules().get(DELAY);
        }

        // Outside a ServerLevel, return the rule's own default.
        return 1;
    }
}
