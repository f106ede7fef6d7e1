/*
 * Server-side handling of wallets on player death. For each wallet in the dying player's
 * inventory: one with Fragility is destroyed and its coins are spilled on the ground. One with
 * Wallet Guardian is taken out of the inventory, loses one Guardian level and is held in STASH
 * under the player's UUID. Stashed wallets are returned on respawn or when the player joins alive.
 * PROCESSED makes repeated death events for the same player do nothing until restoreStash clears
 * the UUID.
 */
package org.solvaria.rogalik.wallet.event;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.PlayerEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.phys.Vec3;

import org.solvaria.rogalik.wallet.enchantment.ModEnchantments;
import org.solvaria.rogalik.wallet.item.WalletItem;

public final class WalletDeathEvents {
    /**
     * Rescued wallets per player UUID, kept in memory until restoreStash takes the whole list out.
     */
    private static final Map<UUID, List<ItemStack>> STASH = new ConcurrentHashMap<>();
    /**
     * UUIDs whose death has already been handled; add returns false for a repeat, which turns that
     * call into a no-op.
     */
    private static final Set<UUID> PROCESSED = ConcurrentHashMap.newKeySet();

    private WalletDeathEvents() {
    }

    public static void init() {
        EntityEvent.LIVING_DEATH.register((entity, source) -> {
            if (entity instanceof ServerPlayer player && player.level() instanceof ServerLevel level) {
                onPlayerDeath(player, level);
            }
            return EventResult.pass();
        });

        PlayerEvent.PLAYER_CLONE.register((oldPlayer, newPlayer, wonGame) -> {
            // When the flag is true, no wallets were taken, so the stash is left for a later clone
            // or join.
            if (!wonGame) {
                restoreStash(newPlayer);
            }
        });

        // Restoring on join also covers a player who leaves while dead and comes back alive.
        PlayerEvent.PLAYER_JOIN.register(player -> {
            if (player.isAlive()) {
                restoreStash(player);
            }
        });
    }

    private static void onPlayerDeath(ServerPlayer player, ServerLevel level) {
        if (!PROCESSED.add(player.getUUID())) {
            return;
        }

        Inventory inventory = player.getInventory();
        List<ItemStack> rescued = new ArrayList<>();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack.isEmpty() || !(stack.getItem() instanceof WalletItem)) {
                continue;
            }

            // Fragility is checked before Guardian, so a wallet carrying both is destroyed rather
            // than saved.
            if (ModEnchantments.has(stack, ModEnchantments.FRAGILITY)) {
                inventory.setItem(slot, ItemStack.EMPTY);
                spillContents(level, player.position(), stack);
                continue;
            }

            int guardianLevel = ModEnchantments.getLevel(stack, ModEnchantments.WALLET_GUARDIAN);
            if (guardianLevel <= 0) {
                continue;
            }

            // Emptying the slot keeps the wallet from being dropped with the rest of the
            // inventory.
            inventory.setItem(slot, ItemStack.EMPTY);
            if (guardianLevel == 1) {
                ModEnchantments.remove(stack, ModEnchantments.WALLET_GUARDIAN);
                ModEnchantments.set(level.registryAccess(), stack, ModEnchantments.FRAGILITY, 1);
            } else {
                ModEnchantments.setExistingLevel(stack, ModEnchantments.WALLET_GUARDIAN, guardianLevel - 1);
            }
            rescued.add(stack);
        }

        if (!rescued.isEmpty()) {
            // Appends to any wallets already stashed for this UUID instead of replacing them.
            STASH.computeIfAbsent(player.getUUID(), id -> new ArrayList<>()).addAll(rescued);
        }
    }

    private static void spillContents(ServerLevel level, Vec3 pos, ItemStack wallet) {
        ItemContainerContents contents = wallet.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        contents.nonEmptyItemCopyStream().forEach(coin -> {
            ItemEntity dropped = new ItemEntity(level, pos.x, pos.y + 0.5, pos.z, coin);
            dropped.setDefaultPickUpDelay();
            level.addFreshEntity(dropped);
        });
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.WOOL_BREAK, SoundSource.PLAYERS, 1.0F, 0.8F);
        level.sendParticles(ParticleTypes.POOF, pos.x, pos.y + 0.5, pos.z, 12, 0.2, 0.2, 0.2, 0.02);
    }

    private static void restoreStash(ServerPlayer player) {
        // PROCESSED is cleared before the empty-stash check, so the next death is handled even
        // when nothing was stashed.
        PROCESSED.remove(player.getUUID());
        List<ItemStack> stashed = STASH.remove(player.getUUID());
        if (stashed == null) {
            return;
        }

        for (ItemStack stack : stashed) {
            // When the inventory is full, the wallet is dropped at the player with no pickup delay
            // so it can be collected again at once.
            if (!player.getInventory().add(stack) && player.level() instanceof ServerLevel level) {
                Vec3 pos = player.position();
                ItemEntity dropped = new ItemEntity(level, pos.x, pos.y + 0.5, pos.z, stack);
                dropped.setNoPickUpDelay();
                level.addFreshEntity(dropped);
            }
        }
    }
}
