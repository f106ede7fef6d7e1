/*
 * Declares seven coin items and the coin-sack wallet item in the "wallet" item registry, and maps
 * a coin item back to its face value. Each item is created lazily in a supplier, with an explicit
 * item id equal to the name it is registered under. The sack starts empty, unstackable, with
 * auto-pickup off and its container listing hidden from the tooltip. WalletItem prices a sack's
 * contents by passing each stored stack's item through coinValue.
 */
package org.solvaria.rogalik.wallet.item;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.TooltipDisplay;

public class ModItems {

    public static void init() {
        ITEMS.register();
    }

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create("wallet", Registries.ITEM);

    /**
     * Builds the same "wallet:<name>" key the deferred register uses, so the constructed item
     * carries the id it is registered under.
     */
    private static RegistrySupplier<Item> registerCoin(String name) {
        ResourceKey<Item> id = ResourceKey.create(
                Registries.ITEM,
                Identifier.fromNamespaceAndPath("wallet", name));
        return ITEMS.register(name, () -> new Item(new Item.Properties().setId(id)));
    }

    private static RegistrySupplier<Item> registerWallet(String name) {
        ResourceKey<Item> id = ResourceKey.create(
                Registries.ITEM,
                Identifier.fromNamespaceAndPath("wallet", name));
        // stacksTo(1) keeps each sack's container, owner and auto-pickup data on a single stack,
        // and hiding the CONTAINER tooltip line leaves WalletItem's summed value line as the
        // visible summary.
        return ITEMS.register(name, () -> new WalletItem(new Item.Properties()
                .setId(id)
                .stacksTo(1)
                .enchantable(15)
                .component(DataComponents.CONTAINER, ItemContainerContents.EMPTY)
                .component(ModDataComponents.AUTO_PICKUP.get(), false)
                .component(DataComponents.TOOLTIP_DISPLAY,
                        TooltipDisplay.DEFAULT.withHidden(DataComponents.CONTAINER, true))));
    }

    public static final RegistrySupplier<Item> COIN_1 = registerCoin("coin_1");
    public static final RegistrySupplier<Item> COIN_5 = registerCoin("coin_5");
    public static final RegistrySupplier<Item> COIN_10 = registerCoin("coin_10");
    public static final RegistrySupplier<Item> COIN_20 = registerCoin("coin_20");
    public static final RegistrySupplier<Item> COIN_50 = registerCoin("coin_50");
    public static final RegistrySupplier<Item> COIN_100 = registerCoin("coin_100");
    public static final RegistrySupplier<Item> COIN_500 = registerCoin("coin_500");

    public static final RegistrySupplier<Item> WALLET_COIN_SACK = registerWallet("coin_sack");

    /**
     * Matches by identity against each registered coin, so any other item, including the sack
     * itself, is worth 0. Example: a stored stack of 3 coin_20 contributes 20 × 3 = 60 in
     * WalletItem's total.
     */
    public static int coinValue(Item item) {
        if (item == COIN_1.get()) return 1;
        if (item == COIN_5.get()) return 5;
        if (item == COIN_10.get()) return 10;
        if (item == COIN_20.get()) return 20;
        if (item == COIN_50.get()) return 50;
        if (item == COIN_100.get()) return 100;
        if (item == COIN_500.get()) return 500;
        return 0;
    }
}
