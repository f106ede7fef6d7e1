// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

public final class SoundEvents {
    /**
     * A plain string here, where Minecraft has a SoundEvent.
     */
    public static final Object WOOL_BREAK = "block.wool.break";
}
