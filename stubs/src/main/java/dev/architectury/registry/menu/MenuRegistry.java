// Stand-in for Architectury's menu registry.
package dev.architectury.registry.menu;

import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuRegistry {
    public static void openExtendedMenu(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> bufWriter) {
        bufWriter.accept(new FriendlyByteBuf());
        player.containerCounter = player.containerCounter % 100 + 1;
        player.containerMenu = provider.createMenu(player.containerCounter, player.getInventory(), player);
    }

    public static <T extends AbstractContainerMenu> MenuType<T> ofExtended(ExtendedMenuTypeFactory<T> factory) {
        // Gives the client factory a new empty buffer, whereas Architectury passes it the buffer
        // the server wrote.
        return new MenuType<>((containerId, inventory) -> factory.create(containerId, inventory, new FriendlyByteBuf()));
    }

    public interface ExtendedMenuTypeFactory<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory, FriendlyByteBuf buf);
    }
}
