// Stand-in for Cobblemon's Pokemon: species, shininess and forced aspects.
package com.cobblemon.mod.common.pokemon;

import java.util.LinkedHashSet;
import java.util.Set;

public class Pokemon {
    private Species species;
    public boolean shiny;
    private Set<String> forcedAspects = Set.of();

    public Species getSpecies() {
        return species;
    }

    public void setSpecies(Species species) {
        this.species = species;
    }

    public void setForcedAspects(Set<String> aspects) {
        forcedAspects = new LinkedHashSet<>(aspects);
    }

    public Set<String> getAspects() {
        Set<String> aspects = new LinkedHashSet<>(forcedAspects);
        // Only shiny is added here, unlike Cobblemon, which also derives aspects such as gender.
        if (shiny) {
            aspects.add("shiny");
        }
        return aspects;
    }
}
