// Stand-in for Mojang's serialization codec.
package com.mojang.serialization;

/**
 * No encode or decode exists here, unlike Mojang's Codec interface.
 */
public final class Codec<A> {
    public static final Codec<Boolean> BOOL = new Codec<>();
    public static final Codec<String> STRING = new Codec<>();
}
