// Stand-in for the game's client game mode: menu buttons go to the server player.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    private final Player serverPlayer;

    public MultiPlayerGameMode(Player serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        if (serverPlayer.containerMenu != null && serverPlayer.containerMenu.containerId == containerId) {
            // Calls the server menu directly instead of sending a packet.
            serverPlayer.containerMenu.clickMenuButton(serverPlayer, buttonId);
        }
    }
}
