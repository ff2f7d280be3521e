/*
 * Carries one model string from server to client. CODEC encodes a payload through write and
 * decodes it through read. PACKET_TYPE, built from ID, identifies the payload, and handle hands
 * the received string to ClientPlayerModelData.setModel.
 */
package com.obralia.lookup.fabric.networking;

import com.obralia.lookup.fabric.client.ClientPlayerModelData;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record SyncModelDataPacket(String model) implements class_8710 {

    public static final class_2960 ID = class_2960.method_60655(
            "obralia-lookup",
            "model_data"
    );

    public static final class_8710.class_9154<SyncModelDataPacket> PACKET_TYPE = new class_8710.class_9154<>(ID);

    /**
     * write and read must stay mirror images, because the decoder rebuilds the record only from
     * what write put into the buffer.
     */
    public static final class_9139<class_2540, SyncModelDataPacket> CODEC = class_9139.method_56438(
            (value, buf) -> value.write(buf),
            buf -> SyncModelDataPacket.read(buf)
    );

    public void write(class_2540 buf) {
        buf.method_10814(this.model);
    }

    public static SyncModelDataPacket read(class_2540 buf) {
        return new SyncModelDataPacket(buf.method_19772());
    }

    @Override
    public @NotNull class_8710.class_9154<? extends class_8710> method_56479() {
        return PACKET_TYPE;
    }

    public static void handle(SyncModelDataPacket payload,
                              ClientPlayNetworking.Context context) {

        // The context argument is unused; only the model string reaches the client-side store.
        ClientPlayerModelData.setModel(payload.model);
    }
}
