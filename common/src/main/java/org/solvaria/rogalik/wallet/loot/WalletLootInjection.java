/*
 * Adds an enchanted book carrying owner rope at level 1 to eight built-in chest tables, behind a
 * 12% chance. The enchantment holder is looked up from the registries the event supplies, so the
 * work is done in the registries-aware overload and the other overload stays empty. Each matching
 * table gets one extra pool that rolls once.
 */
package org.solvaria.rogalik.wallet.loot;

import dev.architectury.event.events.common.LootEvent;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetEnchantmentsFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import org.solvaria.rogalik.wallet.enchantment.ModEnchantments;

/**
 * Добавляет зачарованную книгу «Верёвка владельца» в редкие лут-таблицы
 * подземелий.
 */
public final class WalletLootInjection {

    /**
     * All eight are also in CoinLootInjection's chest set, so with both listeners registered such
     * a chest gets two extra pools, each checked independently.
     */
    private static final Set<ResourceKey<LootTable>> TARGETS = Set.of(
            BuiltInLootTables.SIMPLE_DUNGEON,
            BuiltInLootTables.ABANDONED_MINESHAFT,
            BuiltInLootTables.STRONGHOLD_CORRIDOR,
            BuiltInLootTables.BASTION_TREASURE,
            BuiltInLootTables.PILLAGER_OUTPOST,
            BuiltInLootTables.DESERT_PYRAMID,
            BuiltInLootTables.JUNGLE_TEMPLE,
            BuiltInLootTables.ANCIENT_CITY
    );

    /** Шанс появления книги в сундуке. */
    private static final float CHANCE = 0.12f;

    private WalletLootInjection() {
    }

    public static void init() {
        // Each init call registers another listener, and every listener adds its own book pool.
        LootEvent.MODIFY_LOOT_TABLE.register(new LootEvent.ModifyLootTable() {
            // Left empty; the book pool needs the registries passed to the other overload.
            @Override
            public void modifyLootTable(ResourceKey<LootTable> tableKey,
                                        LootEvent.LootTableModificationContext context, boolean builtin) {
                // Вариант без registries не используется.
            }

            @Override
            public void modifyLootTable(HolderLookup.Provider registries,
                                        ResourceKey<LootTable> tableKey,
                                        LootEvent.LootTableModificationContext context, boolean builtin) {
                // Tables not flagged built-in, or not in TARGETS, are left unchanged.
                if (!builtin || !TARGETS.contains(tableKey)) {
                    return;
                }
                // The holder is looked up on each matching table load from the registries passed
                // in, so it comes from the same registry set the tables are loaded against.
                Holder<Enchantment> ownerRope = ModEnchantments.holder(registries, ModEnchantments.OWNER_ROPE);
                // The level is fixed at exactly 1. A failed 12% check adds nothing, so roughly 12
                // in 100 chests from these tables hold the book.
                context.addPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0f))
                        .when(LootItemRandomChanceCondition.randomChance(CHANCE))
                        .add(LootItem.lootTableItem(Items.ENCHANTED_BOOK)
                                .apply(new SetEnchantmentsFunction.Builder()
                                        .withEnchantment(ownerRope, ConstantValue.exactly(1.0f)))));
            }
        });
    }
}
