// Stand-in for DataFixerUpper's Codec: turns a value into its saved text and back.
package com.mojang.serialization;

import java.util.function.Function;

public record Codec<A>(Function<A, String> encoder, Function<String, A> decoder) {
    public static final Codec<String> STRING = new Codec<>(Function.identity(), Function.identity());
}
