// Stand-in for Minecraft's items.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    /**
     * Stacks to 64 here; Minecraft's enchanted book stacks to 1.
     */
    public static final Item ENCHANTED_BOOK = new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace("enchanted_book"))));
}
