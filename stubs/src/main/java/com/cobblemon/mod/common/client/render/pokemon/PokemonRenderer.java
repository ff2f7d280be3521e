// Stand-in for Cobblemon's PokemonRenderer: prints what it draws.
package com.cobblemon.mod.common.client.render.pokemon;

import com.cobblemon.mod.common.client.render.models.blockbench.repository.VaryingModelRepository;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class PokemonRenderer extends class_897<PokemonEntity> {
    public PokemonRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(PokemonEntity entity) {
        return VaryingModelRepository.INSTANCE.getTexture(entity.getPokemon().getSpecies().resourceIdentifier, entity.getDelegate());
    }

    public void render(PokemonEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Draws nothing and ignores the yaw, matrices, buffers and light arguments; the printed
        // yaw is the entity's field.
        System.out.println("drawn " + entity.getPokemon().getSpecies().resourceIdentifier + " "
                + entity.method_5841().method_12789(PokemonEntity.getASPECTS()) + " yaw " + entity.field_6283);
    }
}
