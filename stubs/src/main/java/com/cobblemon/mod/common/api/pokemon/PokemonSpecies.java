// Stand-in for Cobblemon's species registry, read from com/cobblemon/species.json (identifier to base scale).
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class PokemonSpecies {
    public static final PokemonSpecies INSTANCE = new PokemonSpecies();
    private final Map<class_2960, Species> species = new LinkedHashMap<>();

    private PokemonSpecies() {
        // Species come only from this bundled file, read once at class load, where Cobblemon loads
        // them from data packs.
        var data = PokemonSpecies.class.getResourceAsStream("/com/cobblemon/species.json");
        JsonParser.parseReader(new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject().entrySet().forEach(e -> {
            class_2960 id = class_2960.method_60654(e.getKey());
            species.put(id, new Species(id, e.getValue().getAsFloat()));
        });
    }

    public Collection<Species> getSpecies() {
        return species.values();
    }

    public static Species getByIdentifier(class_2960 id) {
        return INSTANCE.species.get(id);
    }
}
