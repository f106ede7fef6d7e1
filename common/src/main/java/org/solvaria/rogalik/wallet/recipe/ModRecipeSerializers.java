/*
 * init registers this deferred register with the game; because nothing is added to it first, the
 * call registers no entries.
 */
package org.solvaria.rogalik.wallet.recipe;

import dev.architectury.registry.registries.DeferredRegister;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Recipe serializer registry; it holds no serializer yet.
 */
public class ModRecipeSerializers {

    public static void init() {
        RECIPE_SERIALIZERS.register();
    }

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create("wallet", Registries.RECIPE_SERIALIZER);
}
