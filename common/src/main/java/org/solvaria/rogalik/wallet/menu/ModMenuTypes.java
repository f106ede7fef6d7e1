/*
 * Registers the single wallet menu type, whose factory is WalletMenu's buffer constructor. init
 * must run before anything reads WALLET, and every WalletMenu constructor reads it through its
 * super call.
 */
package org.solvaria.rogalik.wallet.menu;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;

/**
 * Menu type registry; the client builds its wallet menu through WalletMenu's client constructor.
 */
public class ModMenuTypes {

    public static void init() {
        MENUS.register();
    }

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create("wallet", Registries.MENU);

    public static final RegistrySupplier<MenuType<?>> WALLET =
            MENUS.register("wallet", () -> MenuRegistry.ofExtended(WalletMenu::new));
}
