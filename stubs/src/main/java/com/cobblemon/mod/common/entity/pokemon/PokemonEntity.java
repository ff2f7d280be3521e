// Stand-in for Cobblemon's PokemonEntity: a mob that carries a Pokemon and its tracked aspects.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.client.entity.PokemonClientDelegate;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2941;
import net.minecraft.class_2945;

public class PokemonEntity extends class_1308 {
    private static final class_2940<Set<String>> ASPECTS = class_2945.method_12791(PokemonEntity.class, new class_2941<>() {});
    private Pokemon pokemon;
    private final PokemonClientDelegate delegate;

    public PokemonEntity(class_1937 world, Pokemon pokemon, class_1299<? extends PokemonEntity> type) {
        super(type, world);
        this.pokemon = pokemon;
        // Cobblemon gives the server side a server delegate instead of null.
        this.delegate = world.method_8608() ? new PokemonClientDelegate(this) : null;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Only the aspects set is tracked here; Cobblemon's entity tracks many more values.
        builder.method_56912(ASPECTS, Set.of());
    }

    public static class_2940<Set<String>> getASPECTS() {
        return ASPECTS;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public void setPokemon(Pokemon pokemon) {
        this.pokemon = pokemon;
    }

    /** The client delegate on a client world; null on the server. */
    public PokemonClientDelegate getDelegate() {
        return delegate;
    }
}
