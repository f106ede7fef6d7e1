/*
 * After a player picks up items in the coin tag, moves up to that many of the same coin from the
 * inventory into coin sacks that have AUTO_PICKUP on. Sacks are tried in slot order. Each transfer
 * first writes the coins into the sack's CONTAINER contents, then removes the same count from the
 * inventory. The remaining count shrinks until it reaches zero or no sack has room.
 */
package org.solvaria.rogalik.wallet.event;

import dev.architectury.event.events.common.PlayerEvent;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

import org.solvaria.rogalik.wallet.item.ModDataComponents;
import org.solvaria.rogalik.wallet.item.ModItems;
import org.solvaria.rogalik.wallet.menu.WalletMenu;

public class WalletEvents {

    public static void init() {
        PlayerEvent.PICKUP_ITEM_POST.register(WalletEvents::onPickupItem);
    }

    private static void onPickupItem(Player player, ItemEntity itemEntity, ItemStack stack) {
        if (stack.isEmpty() || !stack.typeHolder().is(WalletMenu.COINS_TAG)) {
            return;
        }

        Inventory inventory = player.getInventory();
        // The picked-up count caps how many coins move, so coins of that type beyond this count
        // stay in the inventory.
        int remaining = stack.getCount();
        for (int slot = 0; slot < inventory.getContainerSize() && remaining > 0; slot++) {
            ItemStack candidate = inventory.getItem(slot);
            if (candidate.getItem() != ModItems.WALLET_COIN_SACK.get()) {
                continue;
            }

            // A sack with no AUTO_PICKUP value counts as off.
            if (!candidate.getOrDefault(ModDataComponents.AUTO_PICKUP.get(), false)) {
                continue;
            }

            int moved = insertCoins(candidate, stack.getItem(), remaining);
            if (moved <= 0) {
                continue;
            }

            // Removes exactly the count the sack accepted, so a sack that fills part way leaves
            // the rest for the next sack.
            removeFromInventory(inventory, stack.getItem(), moved);
            remaining -= moved;
        }

    }

    /**
     * Copies the sack's contents into WALLET_SLOTS slots, tops up existing stacks of this coin to
     * their max, then fills empty slots, and returns how many fit. Example: amount 10 with a slot
     * holding 60 of a coin that stacks to 64 takes 4, then an empty slot takes the other 6.
     */
    private static int insertCoins(ItemStack walletStack, Item coinItem, int amount) {
        NonNullList<ItemStack> slots = NonNullList.withSize(WalletMenu.WALLET_SLOTS, ItemStack.EMPTY);
        ItemContainerContents contents = walletStack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        contents.copyInto(slots);

        int remaining = amount;
        for (int i = 0; i < slots.size() && remaining > 0; i++) {
            ItemStack slotStack = slots.get(i);
            if (slotStack.isEmpty() || slotStack.getItem() != coinItem) {
                continue;
            }

            int take = Math.min(slotStack.getMaxStackSize() - slotStack.getCount(), remaining);
            if (take > 0) {
                slotStack.grow(take);
                remaining -= take;
            }
        }

        for (int i = 0; i < slots.size() && remaining > 0; i++) {
            if (!slots.get(i).isEmpty()) {
                continue;
            }

            // New stacks are capped at the item's default max stack size.
            int take = Math.min(coinItem.getDefaultMaxStackSize(), remaining);
            slots.set(i, new ItemStack(coinItem, take));
            remaining -= take;
        }

        int inserted = amount - remaining;
        // The CONTAINER component is rewritten only when at least one coin went in.
        if (inserted > 0) {
            walletStack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(slots));
        }

        return inserted;
    }

    /**
     * Shrinks stacks of the coin in inventory slot order, which can include the stack that was
     * just picked up.
     */
    private static void removeFromInventory(Inventory inventory, Item coinItem, int amount) {
        int remaining = amount;
        for (int slot = 0; slot < inventory.getContainerSize() && remaining > 0; slot++) {
            ItemStack slotStack = inventory.getItem(slot);
            if (slotStack.isEmpty() || slotStack.getItem() != coinItem) {
                continue;
            }

            int take = Math.min(slotStack.getCount(), remaining);
            slotStack.shrink(take);
            remaining -= take;
        }
    }
}
