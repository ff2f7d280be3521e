// Stand-in for Fabric API's AttachmentType.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public record AttachmentType<A>(Codec<A> persistenceCodec, Supplier<A> initializer) {
}
