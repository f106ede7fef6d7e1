/*
 * Registers one creative-mode tab in the "wallet" namespace that lists every coin denomination,
 * then the coin sack, with the 500 coin as its icon. The title, icon and contents are all built
 * inside suppliers that read ModItems lazily, so they resolve only when the tab is built, after
 * the items exist.
 */
package org.solvaria.rogalik.wallet.item;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeTabs {

    public static void init() {
        // The WALLET entry below is only queued in TABS until this registration call submits it.
        TABS.register();
    }

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create("wallet", Registries.CREATIVE_MODE_TAB);

    public static final RegistrySupplier<CreativeModeTab> WALLET = TABS.register(
            "wallet",
            () -> CreativeTabRegistry.create(builder -> builder
                    .title(Component.translatable("itemGroup.wallet"))
                    .icon(() -> new ItemStack(ModItems.COIN_500.get()))
                    .displayItems((params, output) -> {
                        // Items appear in the order accepted, so the tab shows coins by ascending
                        // value with the sack last.
                        output.accept(ModItems.COIN_1.get());
                        output.accept(ModItems.COIN_5.get());
                        output.accept(ModItems.COIN_10.get());
                        output.accept(ModItems.COIN_20.get());
                        output.accept(ModItems.COIN_50.get());
                        output.accept(ModItems.COIN_100.get());
                        output.accept(ModItems.COIN_500.get());
                        output.accept(ModItems.WALLET_COIN_SACK.get());
                    })
            )
    );
}
