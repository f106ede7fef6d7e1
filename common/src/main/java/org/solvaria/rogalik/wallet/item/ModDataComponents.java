/*
 * Registers three data component types in the wallet namespace: an auto-pickup flag, a creator
 * name and an owner UUID. Each is built with a persistent codec, so it is saved with the stack,
 * and a stream codec, so it is sent to clients. The suppliers give no value until init has called
 * register on the deferred register, so nothing may read them before that.
 */
package org.solvaria.rogalik.wallet.item;

import com.mojang.serialization.Codec;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;

/**
 * Data components of the coin sack, saved with the stack and sent to the client.
 */
public class ModDataComponents {

    public static void init() {
        DATA_COMPONENTS.register();
    }

    /**
     * Declared above the three suppliers because Java runs static initializers in text order, and
     * each supplier's initializer calls register on this field.
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create("wallet", Registries.DATA_COMPONENT_TYPE);

    public static final RegistrySupplier<DataComponentType<Boolean>> AUTO_PICKUP = DATA_COMPONENTS.register(
            "auto_pickup",
            () -> DataComponentType.<Boolean>builder()
                    .persistent(Codec.BOOL)
                    .networkSynchronized(ByteBufCodecs.BOOL)
                    .build());

    public static final RegistrySupplier<DataComponentType<String>> CREATOR = DATA_COMPONENTS.register(
            "creator",
            () -> DataComponentType.<String>builder()
                    .persistent(Codec.STRING)
                    .networkSynchronized(ByteBufCodecs.STRING_UTF8)
                    .build());

    public static final RegistrySupplier<DataComponentType<UUID>> OWNER_UUID = DATA_COMPONENTS.register(
            "owner_uuid",
            () -> DataComponentType.<UUID>builder()
                    .persistent(UUIDUtil.CODEC)
                    .networkSynchronized(UUIDUtil.STREAM_CODEC)
                    .build());
}
