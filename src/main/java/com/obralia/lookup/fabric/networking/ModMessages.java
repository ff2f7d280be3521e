/*
 * Registers the mod's four payload types with Fabric and attaches receivers: PlacePreviewPacket on
 * the server, SyncModelDataPacket on the client. registerCommon has to run before registerClient,
 * because Fabric needs a payload type registered before a receiver can be attached to it.
 */
package com.obralia.lookup.fabric.networking;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;

public class ModMessages {

    /**
     * Every payload type is registered in every environment. The place-preview receiver is
     * registered only when the environment type is SERVER.
     */
    public static void registerCommon() {
        PayloadTypeRegistry.playS2C().register(SyncModelDataPacket.PACKET_TYPE, SyncModelDataPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(EnterPlacementModePacket.PACKET_TYPE, EnterPlacementModePacket.CODEC);
        PayloadTypeRegistry.playS2C().register(SyncAspectsPacket.PACKET_TYPE, SyncAspectsPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(PlacePreviewPacket.PACKET_TYPE, PlacePreviewPacket.CODEC);
        // EnvType.SERVER means a dedicated server, so an integrated server does not get this
        // receiver from this method.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER) {
            ServerPlayNetworking.registerGlobalReceiver(PlacePreviewPacket.PACKET_TYPE, PlacePreviewPacket::handle);
        }
    }

    public static void registerClient() {
        ClientPlayNetworking.registerGlobalReceiver(SyncModelDataPacket.PACKET_TYPE, SyncModelDataPacket::handle);
    }
}
