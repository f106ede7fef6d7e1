/*
 * Adds one extra coin pool to selected built-in loot tables as they load. The chance and the
 * weighted coin mix depend on which group the table key falls into: ordinary structure chests;
 * archaeology plus trial spawner consumables; the ominous trial spawner drop table; or the End
 * City treasure. Each pool rolls once and either yields one coin or nothing, because no entry sets
 * a count. Tables not flagged built-in by the event are left unchanged.
 */
package org.solvaria.rogalik.wallet.loot;

import dev.architectury.event.events.common.LootEvent;

import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import org.solvaria.rogalik.wallet.item.ModItems;

/**
 * Добавляет монеты в лут структур. Подмешиваем новый пул к существующим через
 * {@link dev.architectury.event.events.common.LootEvent.ModifyLootTable LootEvent}
 * Arch API.
 */
public final class CoinLootInjection {

    /** Обыденные структуры с сундуками */
    private static final float CHEST_CHANCE = 0.40f;
    /** Археология */
    private static final float UNIFORM_CHANCE = 0.25f;
    /** Сокровищница города Энда */
    private static final float END_CITY_CHANCE = 0.60f;

    /**
     * Tables here get the CHEST_CHANCE pool. The listener tests the groups in the order of its
     * if-chain, so a key placed in more than one group would only get the first matching pool.
     */
    private static final Set<ResourceKey<LootTable>> CHEST_TABLES = Set.of(
            BuiltInLootTables.ABANDONED_MINESHAFT,
            BuiltInLootTables.ANCIENT_CITY,
            BuiltInLootTables.ANCIENT_CITY_ICE_BOX,
            BuiltInLootTables.BASTION_BRIDGE,
            BuiltInLootTables.BASTION_HOGLIN_STABLE,
            BuiltInLootTables.BASTION_OTHER,
            BuiltInLootTables.BASTION_TREASURE,
            BuiltInLootTables.BURIED_TREASURE,
            BuiltInLootTables.DESERT_PYRAMID,
            BuiltInLootTables.IGLOO_CHEST,
            BuiltInLootTables.JUNGLE_TEMPLE,
            BuiltInLootTables.JUNGLE_TEMPLE_DISPENSER,
            BuiltInLootTables.NETHER_BRIDGE,
            BuiltInLootTables.PILLAGER_OUTPOST,
            BuiltInLootTables.RUINED_PORTAL,
            BuiltInLootTables.SHIPWRECK_MAP,
            BuiltInLootTables.SHIPWRECK_SUPPLY,
            BuiltInLootTables.SHIPWRECK_TREASURE,
            BuiltInLootTables.SIMPLE_DUNGEON,
            BuiltInLootTables.SPAWN_BONUS_CHEST,
            BuiltInLootTables.STRONGHOLD_CORRIDOR,
            BuiltInLootTables.STRONGHOLD_CROSSING,
            BuiltInLootTables.STRONGHOLD_LIBRARY,
            BuiltInLootTables.TRIAL_CHAMBERS_CORRIDOR,
            BuiltInLootTables.TRIAL_CHAMBERS_ENTRANCE,
            BuiltInLootTables.TRIAL_CHAMBERS_INTERSECTION,
            BuiltInLootTables.TRIAL_CHAMBERS_INTERSECTION_BARREL,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_COMMON,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_COMMON,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_RARE,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_UNIQUE,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_RARE,
            BuiltInLootTables.TRIAL_CHAMBERS_REWARD_UNIQUE,
            BuiltInLootTables.TRIAL_CHAMBERS_SUPPLY,
            BuiltInLootTables.UNDERWATER_RUIN_BIG,
            BuiltInLootTables.UNDERWATER_RUIN_SMALL,
            BuiltInLootTables.VILLAGE_ARMORER,
            BuiltInLootTables.VILLAGE_BUTCHER,
            BuiltInLootTables.VILLAGE_CARTOGRAPHER,
            BuiltInLootTables.VILLAGE_DESERT_HOUSE,
            BuiltInLootTables.VILLAGE_FISHER,
            BuiltInLootTables.VILLAGE_FLETCHER,
            BuiltInLootTables.VILLAGE_MASON,
            BuiltInLootTables.VILLAGE_PLAINS_HOUSE,
            BuiltInLootTables.VILLAGE_SAVANNA_HOUSE,
            BuiltInLootTables.VILLAGE_SHEPHERD,
            BuiltInLootTables.VILLAGE_SNOWY_HOUSE,
            BuiltInLootTables.VILLAGE_TAIGA_HOUSE,
            BuiltInLootTables.VILLAGE_TANNERY,
            BuiltInLootTables.VILLAGE_TEMPLE,
            BuiltInLootTables.VILLAGE_TOOLSMITH,
            BuiltInLootTables.VILLAGE_WEAPONSMITH,
            BuiltInLootTables.WOODLAND_MANSION
    );

    /** Таблицы раскопок археологии */
    private static final Set<ResourceKey<LootTable>> UNIFORM_TABLES = Set.of(
            BuiltInLootTables.DESERT_PYRAMID_ARCHAEOLOGY,
            BuiltInLootTables.DESERT_WELL_ARCHAEOLOGY,
            BuiltInLootTables.OCEAN_RUIN_COLD_ARCHAEOLOGY,
            BuiltInLootTables.OCEAN_RUIN_WARM_ARCHAEOLOGY,
            BuiltInLootTables.TRAIL_RUINS_ARCHAEOLOGY_COMMON,
            BuiltInLootTables.TRAIL_RUINS_ARCHAEOLOGY_RARE,
            BuiltInLootTables.SPAWNER_TRIAL_CHAMBER_CONSUMABLES
    );

    /**
     * No instances; init is the only entry point.
     */
    private CoinLootInjection() {
    }

    /**
     * Each call registers another listener, and every registered listener adds its own pool, so
     * two calls would give each matching table two coin pools.
     */
    public static void init() {
        LootEvent.MODIFY_LOOT_TABLE.register(new LootEvent.ModifyLootTable() {
            // Left empty; every coin pool is added by the overload that also receives registries.
            @Override
            public void modifyLootTable(ResourceKey<LootTable> tableKey,
                                        LootEvent.LootTableModificationContext context, boolean builtin) {
                // Вариант без registries не используется.
            }

            @Override
            public void modifyLootTable(HolderLookup.Provider registries,
                                        ResourceKey<LootTable> tableKey,
                                        LootEvent.LootTableModificationContext context, boolean builtin) {
                // A table the event reports as not built-in is left as it is.
                if (!builtin) {
                    return;
                }

                // Weights 12, 5, 2 and 1 sum to 20. When the 40% check passes, coin_1 is chosen 12
                // / 20 = 60% of the time, so a coin_20 drops from a given chest with chance 0.40 ×
                // 1 / 20 = 2%.
                if (CHEST_TABLES.contains(tableKey)) {
                    context.addPool(coinPool(CHEST_CHANCE)
                            .add(entry(ModItems.COIN_1.get(), 12))
                            .add(entry(ModItems.COIN_5.get(), 5))
                            .add(entry(ModItems.COIN_10.get(), 2))
                            .add(entry(ModItems.COIN_20.get(), 1)));
                } else if (UNIFORM_TABLES.contains(tableKey)) {
                    // Equal weights give each coin 0.25 × 1 / 4 = 6.25% per table. The ominous
                    // trial spawner table, checked next, reuses the 25% chance with only coin_10
                    // and coin_20, each at 0.25 × 1 / 2 = 12.5%.
                    context.addPool(coinPool(UNIFORM_CHANCE)
                            .add(entry(ModItems.COIN_1.get(), 1))
                            .add(entry(ModItems.COIN_5.get(), 1))
                            .add(entry(ModItems.COIN_10.get(), 1))
                            .add(entry(ModItems.COIN_20.get(), 1)));
                } else if (tableKey == BuiltInLootTables.SPAWNER_TRIAL_ITEMS_TO_DROP_WHEN_OMINOUS) {
                    // Комнаты испытаний
                    context.addPool(coinPool(UNIFORM_CHANCE)
                            .add(entry(ModItems.COIN_10.get(), 1))
                            .add(entry(ModItems.COIN_20.get(), 1)));
                } else if (tableKey == BuiltInLootTables.END_CITY_TREASURE) {
                    // Weights 4, 3, 2 and 1 sum to 10, so at the 60% chance coin_20 drops 0.60 × 4
                    // / 10 = 24% of the time and coin_500 drops 0.60 × 1 / 10 = 6% of the time.
                    context.addPool(coinPool(END_CITY_CHANCE)
                            .add(entry(ModItems.COIN_20.get(), 4))
                            .add(entry(ModItems.COIN_50.get(), 3))
                            .add(entry(ModItems.COIN_100.get(), 2))
                            .add(entry(ModItems.COIN_500.get(), 1)));
                }
            }
        });
    }

    /**
     * Пул из одного броска, срабатывающий с заданным шансом.
     */
    private static LootPool.Builder coinPool(float chance) {
        // The chance condition sits on the whole pool, so a failed check skips the pool entirely;
        // otherwise its single roll always picks exactly one entry. A chance of 0 never drops
        // anything and 1 always does.
        return LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0f))
                .when(LootItemRandomChanceCondition.randomChance(chance));
    }

    /**
     * Weight counts only against the other entries in the same pool, and the entry yields a single
     * item because no count function is applied.
     */
    private static LootPoolSingletonContainer.Builder<?> entry(Item item, int weight) {
        return LootItem.lootTableItem(item).setWeight(weight);
    }
}
