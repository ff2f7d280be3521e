// Stand-in for Cobblemon's PokemonProperties: key=value pairs that describe a Pokemon.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.CobblemonEntities;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_1937;
import net.minecraft.class_2960;

public class PokemonProperties {
    private String species;
    private boolean shiny;

    public static class Companion {
        public static PokemonProperties parse(String text, String delimiter, String assigner) {
            PokemonProperties properties = new PokemonProperties();
            for (String pair : text.split(delimiter)) {
                String[] keyValue = pair.split(assigner, 2);
                if (keyValue.length < 2) {
                    continue;
                }
                String value = keyValue[1].replace("\"", "");
                // Only species and shiny are read; Cobblemon's parser also handles keys such as
                // level and gender, which this stub drops.
                if (keyValue[0].equals("species")) {
                    properties.species = value.contains(":") ? value : "cobblemon:" + value;
                } else if (keyValue[0].equals("shiny")) {
                    properties.shiny = Boolean.parseBoolean(value);
                }
            }
            return properties;
        }
    }

    public Pokemon create() {
        Pokemon pokemon = new Pokemon();
        if (species != null) {
            pokemon.setSpecies(PokemonSpecies.getByIdentifier(class_2960.method_60654(species)));
        }
        pokemon.shiny = shiny;
        return pokemon;
    }

    public PokemonEntity createEntity(class_1937 world) {
        return new PokemonEntity(world, create(), CobblemonEntities.POKEMON);
    }
}
