// Stand-in for Fabric API's ServerPlayNetworking: payloads cross the connection through their registered codecs.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_8710 received = PayloadTypeRegistry.playS2C().roundTrip(payload);
        if (received == null) {
            throw new IllegalArgumentException("Payload " + id + " is not registered for S2C");
        }
        System.out.println(player.name + " <- " + id + " " + received);
        ClientPlayNetworking.PlayPayloadHandler handler = ClientPlayNetworking.RECEIVERS.get(id);
        // Hands the decoded copy straight to the client receiver, on the calling thread and only
        // for a local player, while Fabric API sends a packet that the client handles later on its
        // own side.
        if (player.local && handler != null) {
            handler.receive(received, new ClientPlayNetworking.Context() {});
        }
    }

    /** A payload that the player's client sends to the server. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_8710 received = PayloadTypeRegistry.playC2S().roundTrip(payload);
        PlayPayloadHandler handler = RECEIVERS.get(id);
        if (received == null || handler == null) {
            System.out.println("server ignored " + id + " from " + player.name + ": not registered");
            return;
        }
        System.out.println(player.name + " -> " + id + " " + received);
        handler.receive(received, new Context(player));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
    }
}
