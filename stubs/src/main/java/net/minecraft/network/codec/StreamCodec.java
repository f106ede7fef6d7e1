// Stand-in for Minecraft's network codec.
package net.minecraft.network.codec;

/**
 * Has no encode or decode here, unlike Minecraft's codec interface.
 */
public final class StreamCodec<B, V> {
}
