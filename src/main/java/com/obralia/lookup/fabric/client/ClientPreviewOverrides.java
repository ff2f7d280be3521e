/*
 * Holds client-side preview overrides per entity id in two concurrent maps, an appearance (species
 * id and aspect set) and a rotation angle; the getters return null when nothing is stored, and
 * clear or clearAll drop entries from both maps.
 */
package com.obralia.lookup.fabric.client;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2960;

/** Override côté client sur le rendu d'une preview (species + aspects). */
public class ClientPreviewOverrides {

    public record Appearance(class_2960 species, Set<String> aspects) {}

    private static final Map<Integer, Appearance> OVERRIDES = new ConcurrentHashMap<>();
    private static final Map<Integer, Float> ROTATIONS = new ConcurrentHashMap<>();

    public static void put(int entityId, String species, List<String> aspects) {
        // A null or blank species stores nothing and leaves any earlier override for that id in
        // place.
        if (species == null || species.isBlank()) return;
        // The aspect set keeps input order and drops duplicates, so [shiny, shiny, male] becomes
        // [shiny, male].
        OVERRIDES.put(entityId, new Appearance(
            class_2960.method_60654(species),
            new LinkedHashSet<>(aspects)
        ));
    }

    public static Appearance get(int entityId) {
        return OVERRIDES.get(entityId);
    }

    public static void setRotation(int entityId, float angle) {
        ROTATIONS.put(entityId, angle);
    }

    public static Float getRotation(int entityId) {
        return ROTATIONS.get(entityId);
    }

    public static void clear(int entityId) {
        OVERRIDES.remove(entityId);
        ROTATIONS.remove(entityId);
    }

    public static void clearAll() {
        OVERRIDES.clear();
        ROTATIONS.clear();
    }
}
