// Stand-in for Minecraft's text formats.
package net.minecraft;

/**
 * Only five of Minecraft's formats exist here.
 */
public enum ChatFormatting {
    DARK_GRAY, GRAY, GOLD, RED, ITALIC
}
