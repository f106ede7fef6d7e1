/*
 * Runs all of the wallet feature's setup from one static init call. Registration comes first: data
 * components, items, creative tabs, menu types and recipe serializers. The pickup and death event
 * handlers follow, then the loot injections.
 */
package org.solvaria.rogalik.wallet;

import org.solvaria.rogalik.wallet.event.WalletDeathEvents;
import org.solvaria.rogalik.wallet.event.WalletEvents;
import org.solvaria.rogalik.wallet.item.ModCreativeTabs;
import org.solvaria.rogalik.wallet.item.ModDataComponents;
import org.solvaria.rogalik.wallet.item.ModItems;
import org.solvaria.rogalik.wallet.loot.CoinLootInjection;
import org.solvaria.rogalik.wallet.loot.WalletLootInjection;
import org.solvaria.rogalik.wallet.menu.ModMenuTypes;
import org.solvaria.rogalik.wallet.recipe.ModRecipeSerializers;

/**
 * Core entry point for the Wallet mod.
 */
public class Wallet {
    /**
     * This namespace is shared by the wallet GUI texture identifier and the three enchantment
     * keys.
     */
    public static final String MOD_ID = "wallet";

    public static void init() {
        ModDataComponents.init();
        ModItems.init();
        ModCreativeTabs.init();
        ModMenuTypes.init();
        ModRecipeSerializers.init();

        // The pickup handler reads the wallet coin sack item and the AUTO_PICKUP component through
        // get() when an event fires, so those registrations run earlier in this method.
        WalletEvents.init();
        WalletDeathEvents.init();

        WalletLootInjection.init();
        CoinLootInjection.init();
    }

}
