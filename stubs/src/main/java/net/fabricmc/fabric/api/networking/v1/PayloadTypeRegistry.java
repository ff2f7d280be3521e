// Stand-in for Fabric API's PayloadTypeRegistry: one codec per payload id and direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class PayloadTypeRegistry {
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private final Map<class_2960, class_9139<class_2540, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_2540, T> codec) {
        if (codecs.putIfAbsent(id.comp_2242(), codec) != null) {
            throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered");
        }
    }

    /** Encodes the payload with its codec and decodes a new one from the bytes; null when no codec is registered. */
    @SuppressWarnings("unchecked")
    public class_8710 roundTrip(class_8710 payload) {
        var codec = (class_9139<class_2540, class_8710>) codecs.get(payload.method_56479().comp_2242());
        if (codec == null) {
            return null;
        }
        class_2540 buf = new class_2540();
        codec.encoder().accept(payload, buf);
        class_8710 copy = codec.decoder().apply(buf);
        if (buf.buf.isReadable()) {
            throw new IllegalStateException("Payload " + payload.method_56479().comp_2242() + " was larger than expected");
        }
        return copy;
    }
}
