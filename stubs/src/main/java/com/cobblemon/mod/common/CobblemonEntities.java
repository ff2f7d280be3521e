// Stand-in for Cobblemon's entity types.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class CobblemonEntities {
    public static final class_1299<PokemonEntity> POKEMON = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655("cobblemon", "pokemon"),
            class_1299.class_1300.<PokemonEntity>method_5903((type, world) -> new PokemonEntity(world, new Pokemon(), type),
                    class_1311.field_17715).build());

    static {
        FabricDefaultAttributeRegistry.register(POKEMON, class_1308.method_26828());
    }
}
