// Stand-in for Minecraft's network buffer.
package net.minecraft.network;

/**
 * Holds no bytes here; Minecraft's wraps a Netty buffer.
 */
public class FriendlyByteBuf {
}
