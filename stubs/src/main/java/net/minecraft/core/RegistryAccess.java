// Stand-in for Minecraft's registry access: enchantments from data/<ns>/enchantment/*.json.
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess implements HolderLookup.Provider {
    private static final Map<ResourceKey<Enchantment>, Holder<Enchantment>> ENCHANTMENTS = new ConcurrentHashMap<>();
    private static final HolderLookup.RegistryLookup<Enchantment> ENCHANTMENT_LOOKUP = key ->
            ENCHANTMENTS.computeIfAbsent(key, k -> {
                String path = "data/" + k.identifier().namespace() + "/enchantment/" + k.identifier().path() + ".json";
                if (RegistryAccess.class.getClassLoader().getResource(path) == null) {
                    throw new IllegalStateException("Missing element " + k);
                }
                // The JSON file is only checked for existence and never parsed, unlike the game's
                // data loading.
                return new Holder<>(k, new Enchantment());
            });

    @SuppressWarnings("unchecked")
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        // Any other registry throws here.
        if ((Object) registryKey != Registries.ENCHANTMENT) {
            throw new IllegalStateException("Missing registry: " + registryKey);
        }
        return (HolderLookup.RegistryLookup<T>) (HolderLookup.RegistryLookup<?>) ENCHANTMENT_LOOKUP;
    }
}
