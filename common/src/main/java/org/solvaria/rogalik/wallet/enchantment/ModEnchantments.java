/*
 * Defines keys for three wallet enchantments in the mod namespace, plus helpers that read and edit
 * a stack's ENCHANTMENTS component by key. Reads go through findHolder, which scans the holders
 * already on the stack instead of the registry, so it needs no registry access. Only set resolves
 * the key through a HolderLookup.Provider, which is what lets it add an enchantment the stack does
 * not have yet.
 */
package org.solvaria.rogalik.wallet.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.solvaria.rogalik.wallet.Wallet;

public final class ModEnchantments {
	public static final ResourceKey<Enchantment> WALLET_GUARDIAN = key("wallet_guardian");
	public static final ResourceKey<Enchantment> OWNER_ROPE = key("owner_rope");
	public static final ResourceKey<Enchantment> FRAGILITY = key("fragility");

	private ModEnchantments() {
	}

	private static ResourceKey<Enchantment> key(final String name) {
		return ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath(Wallet.MOD_ID, name));
	}

    /**
     * Returns the first holder on the stack that matches the key. It returns null when the
     * enchantment is absent or the stack has no ENCHANTMENTS component, which is read as EMPTY.
     */
    public static Holder<Enchantment> findHolder(ItemStack stack,
                                                 ResourceKey<Enchantment> enchantment) {
        for (Holder<Enchantment> holder : stack.getOrDefault(
                DataComponents.ENCHANTMENTS,
                ItemEnchantments.EMPTY
        ).keySet()) {
            if (holder.is(enchantment)) {
                return holder;
            }
        }

        return null;
    }

    public static int getLevel(ItemStack stack,
                               ResourceKey<Enchantment> enchantment) {
        Holder<Enchantment> holder = findHolder(stack, enchantment);
        // Level 0 stands for an absent enchantment; the death handler relies on this to skip
        // wallets without Guardian.
        return holder == null ? 0 : stack.getOrDefault(
                DataComponents.ENCHANTMENTS,
                ItemEnchantments.EMPTY
        ).getLevel(holder);
    }

    public static boolean has(ItemStack stack,
                              ResourceKey<Enchantment> enchantment) {
        return findHolder(stack, enchantment) != null;
    }

    /**
     * Drops every holder matching the key; a stack without it is left unchanged.
     */
    public static void remove(ItemStack stack,
                              ResourceKey<Enchantment> enchantment) {
        EnchantmentHelper.updateEnchantments(
                stack,
                mutable -> mutable.removeIf(holder -> holder.is(enchantment))
        );
    }

    /**
     * Changes the level only of an enchantment already on the stack; a missing one stays missing
     * instead of being added.
     */
    public static void setExistingLevel(ItemStack stack,
                                        ResourceKey<Enchantment> enchantment,
                                        int level) {
        Holder<Enchantment> holder = findHolder(stack, enchantment);
        if (holder == null) {
            return;
        }

        EnchantmentHelper.updateEnchantments(
                stack,
                mutable -> mutable.set(holder, level)
        );
    }

    public static void set(HolderLookup.Provider registries,
                           ItemStack stack,
                           ResourceKey<Enchantment> enchantment,
                           int level) {
        Holder<Enchantment> holder = holder(registries, enchantment);
        EnchantmentHelper.updateEnchantments(
                stack,
                mutable -> mutable.set(holder, level)
        );
    }

    public static Holder<Enchantment> holder(HolderLookup.Provider registries,
                                             ResourceKey<Enchantment> enchantment) {
        // getOrThrow throws for a key that is not registered, so set fails loudly instead of
        // silently skipping an unknown enchantment.
        return registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment);
    }

}
