/*
 * Builds the coin sack menu in one of two ways, both going through the private constructor, which
 * lays out the same slots and one data slot. On the server, server() backs a 21-slot container
 * with the held stack's CONTAINER component and rewrites that component on every change; a
 * one-value ContainerData reads and writes the AUTO_PICKUP component directly. On the client, a
 * blank container and a SimpleContainerData hold what the game sends. Menu indexes run 0 to 20 for
 * the wallet, 21 to 47 for the main inventory and 48 to 56 for the hotbar, which quickMoveStack
 * relies on.
 */
package org.solvaria.rogalik.wallet.menu;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

import org.solvaria.rogalik.wallet.Wallet;
import org.solvaria.rogalik.wallet.item.ModDataComponents;

/**
 * The coin sack's menu: 21 wallet slots (3 rows of 7) that take coins only, then the player's
 * inventory and hotbar, placed for WalletScreen's 176 by 167 image.
 */
public class WalletMenu extends AbstractContainerMenu {
    /**
     * Only items in this wallet:coins item tag pass the wallet slots' mayPlace check.
     */
    public static final TagKey<Item> COINS_TAG = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Wallet.MOD_ID, "coins"));
    public static final int WALLET_SLOTS = 21;
    /**
     * With 21 slots this gives 3 rows, since i / 7 runs 0 to 2.
     */
    private static final int WALLET_COLUMNS = 7;

    /**
     * One value: 0 means auto-pickup off, anything else on.
     */
    private final ContainerData data;
    /**
     * Stack and hand are null on the client, which stillValid treats as always valid.
     */
    private final ItemStack stack;
    private final InteractionHand hand;

    /**
     * The client side; the server writes nothing to the buffer, the game keeps the slots and value in step.
     */
    public WalletMenu(int containerId, Inventory inventory, FriendlyByteBuf buf) {
        this(containerId, inventory, new SimpleContainer(WALLET_SLOTS), new SimpleContainerData(1), null, null);
    }

    private WalletMenu(int containerId, Inventory inventory, Container wallet, ContainerData data,
                       ItemStack stack, InteractionHand hand) {
        super(ModMenuTypes.WALLET.get(), containerId);
        this.data = data;
        this.stack = stack;
        this.hand = hand;
        for (int i = 0; i < WALLET_SLOTS; i++) {
            // Position example: slot 9 is column 9 % 7 = 2 and row 9 / 7 = 1, so x = 26 + 36 = 62
            // and y = 18 + 18 = 36.
            addSlot(new Slot(wallet, i, 26 + i % WALLET_COLUMNS * 18, 18 + i / WALLET_COLUMNS * 18) {
                @Override
                public boolean mayPlace(ItemStack item) {
                    // Also limits shift-clicks, since moveItemStackTo only fills an empty slot
                    // that accepts the item.
                    return item.typeHolder().is(COINS_TAG);
                }
            });
        }
        // The inventory label sits at y 73, so the inventory rows start at y 84 and the hotbar at 142.
        addStandardInventorySlots(inventory, 8, 84);
        // Registers the single data value so its changes are sent to the client copy of this menu.
        addDataSlots(data);
    }

    /**
     * The server side works on the live held stack: each change is written back to it at once.
     */
    public static WalletMenu server(int containerId, Inventory inventory, ItemStack stack, InteractionHand hand) {
        // Slot changes call setChanged on the container, so every change rewrites the whole item
        // list into the held stack's component.
        SimpleContainer wallet = new SimpleContainer(WALLET_SLOTS) {
            @Override
            public void setChanged() {
                super.setChanged();
                stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(getItems()));
            }
        };
        // A sack without contents reads as EMPTY, leaving all 21 slots empty.
        stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(wallet.getItems());
        // Both methods ignore the index because there is only one value; reading the component
        // each time keeps the menu and the stack in step.
        ContainerData data = new ContainerData() {
            @Override
            public int get(int index) {
                // A stack without the component counts as off.
                return stack.getOrDefault(ModDataComponents.AUTO_PICKUP.get(), false) ? 1 : 0;
            }

            @Override
            public void set(int index, int value) {
                // Any non-zero value turns auto-pickup on; zero turns it off.
                stack.set(ModDataComponents.AUTO_PICKUP.get(), value != 0);
            }

            @Override
            public int getCount() {
                return 1;
            }
        };
        // The stack and hand are kept only for stillValid.
        return new WalletMenu(containerId, inventory, wallet, data, stack, hand);
    }

    /**
     * Button 0 flips auto-pickup; on the client the local value, so the toggle shows at once.
     */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Any other id returns false, so the click does nothing.
        if (id != 0) {
            return false;
        }
        // Writes the opposite of the current value: a sack without the component reads 0, so the
        // first click stores 1 and the flag becomes true.
        data.set(0, isAutoPickupEnabled() ? 0 : 1);
        return true;
    }

    public boolean isAutoPickupEnabled() {
        return data.get(0) != 0;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Menu index of the clicked slot, in the order described above.
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack moving = slot.getItem();
        ItemStack original = moving.copy();
        // A wallet slot sends its stack to the player slots, filling from the last one backward; a
        // player slot sends its stack into wallet slots 0 to 20 in order, where mayPlace refuses
        // anything that is not a coin. The end index is exclusive.
        boolean moved = index < WALLET_SLOTS
                ? moveItemStackTo(moving, WALLET_SLOTS, this.slots.size(), true)
                : moveItemStackTo(moving, 0, WALLET_SLOTS, false);
        // Returning EMPTY tells the game's shift-click loop to stop; returning the copy lets it
        // try again while the same item is still in the slot.
        if (!moved) {
            return ItemStack.EMPTY;
        }
        // An emptied slot gets the EMPTY stack; a partly moved stack is only marked changed, which
        // for a wallet slot writes the new count back into the sack.
        if (moving.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // The server menu only stays open while that very stack object is in the same hand, so
        // moving to another hotbar slot closes it.
        return stack == null || player.getItemInHand(hand) == stack;
    }
}
