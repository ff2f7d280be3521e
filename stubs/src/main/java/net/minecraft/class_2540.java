// Stand-in for Minecraft's PacketByteBuf, over a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class class_2540 {
    public final ByteBuf buf = Unpooled.buffer();

    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // The length is a four-byte int, while Minecraft writes a VarInt and enforces a length
        // limit.
        buf.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public class_2540 method_10807(class_2338 pos) {
        // Minecraft packs the position into one long instead.
        buf.writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z());
        return this;
    }

    public class_2338 method_10811() {
        return new class_2338(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public <T> void method_34062(Collection<T> collection, BiConsumer<class_2540, T> writer) {
        buf.writeInt(collection.size());
        collection.forEach(e -> writer.accept(this, e));
    }

    public <T> List<T> method_34066(Function<class_2540, T> reader) {
        int count = buf.readInt();
        List<T> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(reader.apply(this));
        }
        return list;
    }
}
