// Stand-in for the game's GUI drawing: keeps a line for each draw call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void blit(Object pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        // Records the call instead of drawing; pipeline and texture size are dropped.
        drawn.add("blit " + texture + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawn.add("text " + text.getString() + " " + x + " " + y + " " + Integer.toHexString(color) + " " + dropShadow);
    }

    public void setTooltipForNextFrame(Component text, int x, int y) {
        drawn.add("tooltip " + text.getString());
    }
}
