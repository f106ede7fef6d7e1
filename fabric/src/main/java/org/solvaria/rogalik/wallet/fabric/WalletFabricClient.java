/*
 * Client-only Fabric entry point that links the wallet menu type to its screen, so opening that
 * menu on the client shows a WalletScreen.
 */
package org.solvaria.rogalik.wallet.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;

import org.solvaria.rogalik.wallet.client.WalletScreen;
import org.solvaria.rogalik.wallet.menu.ModMenuTypes;
import org.solvaria.rogalik.wallet.menu.WalletMenu;

public class WalletFabricClient implements ClientModInitializer {
    @Override
    @SuppressWarnings("unchecked")
    public void onInitializeClient() {
        // The cast narrows the registered type to MenuType<WalletMenu> so the factory receives a
        // WalletMenu, which is why the unchecked warning is suppressed.
        MenuScreens.register((MenuType<WalletMenu>) ModMenuTypes.WALLET.get(), (menu, inventory, title) ->
                new WalletScreen(menu, inventory, title));
    }
}
