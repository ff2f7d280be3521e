// Stand-in for Cobblemon's Species.
package com.cobblemon.mod.common.pokemon;

import net.minecraft.class_2960;

public class Species {
    public final class_2960 resourceIdentifier;
    private final float baseScale;

    public Species(class_2960 resourceIdentifier, float baseScale) {
        this.resourceIdentifier = resourceIdentifier;
        this.baseScale = baseScale;
    }

    public float getBaseScale() {
        return baseScale;
    }

    public Pokemon create(int level) {
        Pokemon pokemon = new Pokemon();
        // The level argument is ignored, unlike Cobblemon, which applies it.
        pokemon.setSpecies(this);
        return pokemon;
    }
}
