// Stand-in for the game started by Fabric Loader: loads the mod, prints what it registered.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class KnotClient {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(KnotClient.class.getClassLoader()
                .getResourceAsStream("fabric.mod.json"), "UTF-8")).getAsJsonObject().getAsJsonObject("entrypoints");
        // Each entrypoint must be a plain class name here; Fabric also accepts objects with a
        // value field, and method or field references.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        System.out.println("Registered items: " + BuiltInRegistries.ITEM.keySet());
        BuiltInRegistries.CREATIVE_MODE_TAB.keySet().forEach(id -> {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
            System.out.println("Creative tab " + id + " (icon " + tab.getIconItem().getItem() + "): "
                    + tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        });
    }
}
