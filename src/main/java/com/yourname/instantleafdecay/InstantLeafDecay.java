/*
 * Mod entry point; on load it registers the mod's game rules.
 */
package com.yourname.instantleafdecay;

import net.fabricmc.api.ModInitializer;

public class InstantLeafDecay implements ModInitializer {
    public static final String MOD_ID = "instantleafdecay";

    @Override
    public void onInitialize() {
        ModGameRules.register();
    }
}
