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
        return new AttachmentType<>(id, builder.codec, builder.initializer, builder.copyOnDeath);
    }

    public static class Builder<A> {
        private Codec<A> codec;
        private Supplier<A> initializer;
        private boolean copyOnDeath;

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<A> copyOnDeath() {
            copyOnDeath = true;
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }
    }
}
