// Stand-in for Cobblemon's model repository: the texture of a species in a given state.
package com.cobblemon.mod.common.client.render.models.blockbench.repository;

import com.cobblemon.mod.common.client.entity.PokemonClientDelegate;

import net.minecraft.class_2960;

public class VaryingModelRepository {
    public static final VaryingModelRepository INSTANCE = new VaryingModelRepository();

    /** For example cobblemon:eevee with aspect shiny gives cobblemon:textures/pokemon/eevee_shiny.png. */
    public class_2960 getTexture(class_2960 species, PokemonClientDelegate state) {
        StringBuilder path = new StringBuilder("textures/pokemon/").append(species.method_12832());
        if (state != null) {
            state.aspects.forEach(aspect -> path.append('_').append(aspect));
        }
        return class_2960.method_60655(species.namespace(), path.append(".png").toString());
    }
}
