// Stand-in for Minecraft's network codecs.
package net.minecraft.network.codec;

import net.minecraft.network.FriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Boolean> BOOL = new StreamCodec<>();
    public static final StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = new StreamCodec<>();
}
