// Stand-in for Fabric API's AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2960;

public class AttachmentRegistry {
    public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> setup) {
        Builder<A> builder = new Builder<>();
        setup.accept(builder);
        // The id is kept nowhere here, while Fabric API registers each attachment type under its
        // id.
        return new AttachmentType<>(builder.codec, builder.initializer);
    }

    public static class Builder<A> {
        private Codec<A> codec;
        private Supplier<A> initializer;

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        /** The host has no deaths, so there is nothing to copy. */
        public Builder<A> copyOnDeath() {
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }
    }
}
