/*
 * Fabric entry point that passes mod startup to the shared Wallet.init() routine when the loader
 * initializes the mod.
 */
package org.solvaria.rogalik.wallet.fabric;

import net.fabricmc.api.ModInitializer;

import org.solvaria.rogalik.wallet.Wallet;

public class WalletFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        Wallet.init();
    }
}
