// Stand-in for Architectury's loot event.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;

public interface LootEvent {
    Event<ModifyLootTable> MODIFY_LOOT_TABLE = new Event<>(ModifyLootTable.class);

    interface ModifyLootTable {
        void modifyLootTable(ResourceKey<LootTable> key, LootTableModificationContext context, boolean builtin);

        default void modifyLootTable(HolderLookup.Provider registries, ResourceKey<LootTable> key,
                                     LootTableModificationContext context, boolean builtin) {
            modifyLootTable(key, context, builtin);
        }
    }

    interface LootTableModificationContext {
        void addPool(LootPool.Builder pool);
    }
}
