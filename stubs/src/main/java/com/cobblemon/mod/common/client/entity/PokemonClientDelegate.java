// Stand-in for Cobblemon's client-side Pokemon state: the aspects it last read from its entity.
package com.cobblemon.mod.common.client.entity;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import java.util.Set;

import net.minecraft.class_2940;

public class PokemonClientDelegate {
    private final PokemonEntity entity;
    public Set<String> aspects = Set.of();

    public PokemonClientDelegate(PokemonEntity entity) {
        this.entity = entity;
    }

    public void onSyncedDataUpdated(class_2940<?> data) {
        if (data.equals(PokemonEntity.getASPECTS())) {
            aspects = entity.method_5841().method_12789(PokemonEntity.getASPECTS());
        }
    }
}
