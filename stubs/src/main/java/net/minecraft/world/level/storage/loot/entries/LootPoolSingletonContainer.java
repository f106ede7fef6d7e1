// Stand-in for Minecraft's single-item loot entry.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.functions.SetEnchantmentsFunction;

public abstract class LootPoolSingletonContainer {
    public static class Builder<T> {
        public final Item item;
        public final List<SetEnchantmentsFunction.Builder> functions = new ArrayList<>();
        public int weight = 1;

        public Builder(Item item) {
            this.item = item;
        }

        public Builder<T> setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        public Builder<T> apply(SetEnchantmentsFunction.Builder function) {
            functions.add(function);
            return this;
        }
    }
}
