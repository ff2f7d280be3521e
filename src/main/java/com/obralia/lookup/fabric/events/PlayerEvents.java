/*
 * When a player joins, sends that player their model data from ModelData. It also sends the
 * configured aspect list from PlasmaLookupConfig, but only when server.method_3816() holds. Both
 * packets go only to the joining player.
 */
package com.obralia.lookup.fabric.events;

import com.obralia.lookup.fabric.networking.SyncAspectsPacket;
import com.obralia.lookup.fabric.networking.SyncModelDataPacket;
import com.obralia.lookup.fabric.util.ModelData;
import com.obralia.lookup.fabric.util.PlasmaLookupConfig;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class PlayerEvents {

    public static void onJoin(class_3244 handler, PacketSender sender, MinecraftServer server) {
        class_3222 player = handler.method_32311();
        ServerPlayNetworking.send(player, new SyncModelDataPacket(ModelData.getModel(player)));
        if (server.method_3816()) {
            ServerPlayNetworking.send(player, new SyncAspectsPacket(PlasmaLookupConfig.aspects()));
        }
    }
}
