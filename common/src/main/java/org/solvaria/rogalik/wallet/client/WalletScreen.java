/*
 * Client screen for the wallet menu. It draws the container texture and a 10-pixel auto-pickup
 * toggle cut from two spots of that same texture, and picks the toggle image from
 * menu.isAutoPickupEnabled() every frame. Hovering the toggle shows a tooltip. A left click on it
 * fires menu button 0 both on the local menu and through the game mode, so the server applies the
 * same change.
 */
package org.solvaria.rogalik.wallet.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

import org.solvaria.rogalik.wallet.Wallet;
import org.solvaria.rogalik.wallet.menu.WalletMenu;

public class WalletScreen extends AbstractContainerScreen<WalletMenu> {
    private static final Identifier CONTAINER_TEXTURE = Identifier.fromNamespaceAndPath(Wallet.MOD_ID, "textures/gui/container/wallet.png");
    private static final int TEXTURE_SIZE = 256;
    private static final int IMAGE_WIDTH = 176;
    private static final int IMAGE_HEIGHT = 167;
    private static final int TOGGLE_SIZE = 10;
    /**
     * Horizontal offsets of the toggle's off and on images inside the 256 by 256 texture; both
     * images sit at v 0 and are TOGGLE_SIZE square.
     */
    private static final float TOGGLE_OFF_U = 180.0F;
    private static final float TOGGLE_ON_U = 194.0F;
    private static final float TOGGLE_V = 0.0F;
    /**
     * Toggle position relative to the GUI's top-left corner (leftPos, topPos), used both for
     * drawing and for hit testing.
     */
    private static final int TOGGLE_X = 142;
    private static final int TOGGLE_Y = 3;

    public WalletScreen(WalletMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, IMAGE_WIDTH, IMAGE_HEIGHT);
        // Places the player inventory label 94 pixels above the bottom edge, which gives y 73 for
        // this 167-pixel-tall image.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void init() {
        super.init();
        this.titleLabelX = 24;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (event.button() == 0 && isOverToggle(event.x(), event.y())) {
            // Applies the click to the client copy of the menu and also sends it to the server.
            // Returning true stops the parent from handling the same click as a slot click.
            this.menu.clickMenuButton(this.minecraft.player, 0);
            this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, 0);
            return true;
        }

        return super.mouseClicked(event, doubleClick);
    }

    private boolean isOverToggle(double mouseX, double mouseY) {
        int x = this.leftPos + TOGGLE_X;
        int y = this.topPos + TOGGLE_Y;
        // Bounds are half-open. For example, with leftPos 100 the toggle spans x 242 through 251,
        // and x 252 falls outside.
        return mouseX >= x && mouseX < x + TOGGLE_SIZE && mouseY >= y && mouseY < y + TOGGLE_SIZE;
    }

    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // The title is drawn white with a shadow and the inventory label dark grey without one,
        // both at the label positions set in the constructor and in init.
        guiGraphics.text(this.font, this.title, this.titleLabelX, this.titleLabelY, 0xFFFFFFFF, true);
        guiGraphics.text(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 0xFF404040, false);
    }

    @Override
    protected void extractTooltip(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        super.extractTooltip(guiGraphics, mouseX, mouseY);
        if (isOverToggle(mouseX, mouseY)) {
            guiGraphics.setTooltipForNextFrame(Component.translatable("gui.wallet.auto_pickup"), mouseX, mouseY);
        }
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The parent background is drawn first so the container texture and toggle are layered on
        // top of it.
        super.extractBackground(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.blit(
            RenderPipelines.GUI_TEXTURED,
            CONTAINER_TEXTURE,
            this.leftPos,
            this.topPos,
            0.0F,
            0.0F,
            this.imageWidth,
            this.imageHeight,
            TEXTURE_SIZE,
            TEXTURE_SIZE
        );
        // Reads the menu's current state every frame, so the toggle image updates as soon as the
        // menu reports the new value.
        float u = this.menu.isAutoPickupEnabled() ? TOGGLE_ON_U : TOGGLE_OFF_U;
        guiGraphics.blit(
            RenderPipelines.GUI_TEXTURED,
            CONTAINER_TEXTURE,
            this.leftPos + TOGGLE_X,
            this.topPos + TOGGLE_Y,
            u,
            TOGGLE_V,
            TOGGLE_SIZE,
            TOGGLE_SIZE,
            TEXTURE_SIZE,
            TEXTURE_SIZE
        );
    }
}
