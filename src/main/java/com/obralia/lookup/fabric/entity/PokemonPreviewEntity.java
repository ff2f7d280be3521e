/*
 * Keeps a hidden Cobblemon PokemonEntity inside this entity so that a Pokémon can be shown as a
 * preview. The server stores a species and comma-joined aspects in two synced strings. On each
 * client tick the entity picks a local override from ClientPreviewOverrides, or else the synced
 * strings. It rebuilds the wrapped Pokemon through buildPokemon only when that choice changes,
 * then pushes the new aspects to the client delegate. Position, rotation and the two flags set in
 * the constructor are forwarded to the wrapped entity, so it sits and faces exactly where this one
 * does.
 */
package com.obralia.lookup.fabric.entity;

import com.cobblemon.mod.common.CobblemonEntities;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.client.entity.PokemonClientDelegate;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.obralia.lookup.fabric.client.ClientPlayerModelData;
import com.obralia.lookup.fabric.client.ClientPreviewOverrides;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;

public class PokemonPreviewEntity extends class_1308 {

    // Synced species + aspects (server -> client)
    private static final class_2940<String> DATA_SPECIES =
            class_2945.method_12791(PokemonPreviewEntity.class, class_2943.field_13326);
    /**
     * Aspects travel as one string joined with commas, and getSyncedAspects splits them back.
     */
    private static final class_2940<String> DATA_ASPECTS =
            class_2945.method_12791(PokemonPreviewEntity.class, class_2943.field_13326);

    /**
     * On the client this is built from the player's model species once one is set. Otherwise it
     * starts as an empty Pokemon until setSpeciesAndAspects or the client tick replaces it.
     */
    private final PokemonEntity pokemonEntity;

    // Per-instance dedup so we don't rebuild the Pokemon every tick
    private String appliedAppearance = null;

    /**
     * The wrapped entity is built from the player's model species only when the level passes
     * method_8608 and a model is known. Otherwise, including on the server, it starts with an
     * empty Pokemon.
     */
    public PokemonPreviewEntity(class_1299<? extends class_1308> entityType, class_1937 level) {
        super(entityType, level);

        if (level.method_8608() && ClientPlayerModelData.getModel() != null) {
            // Client: back the preview with a real PokemonEntity so Cobblemon's client delegate is available
            pokemonEntity = PokemonProperties.Companion
                    .parse("species=" + ClientPlayerModelData.getModel().method_12832(), " ", "=")
                    .createEntity(level);
        } else {
            pokemonEntity = new PokemonEntity(level, new Pokemon(), CobblemonEntities.POKEMON);
        }

        // pokemonEntity must already be assigned here, because syncRotation and the overridden
        // flag setters below forward straight to it.
        syncRotation();
        method_5952(false);
        field_5960 = true;
        pokemonEntity.field_5960 = true;
        // These calls go through the overrides further down, which also apply each value to the
        // wrapped entity.
        method_5977(true);
        method_5875(true);
        method_5971();
    }

    // -------------------------------------------------------------------------
    // Synced data (server -> client)
    // -------------------------------------------------------------------------

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Both keys start empty. An empty species is what the client tick treats as no appearance
        // chosen.
        builder.method_56912(DATA_SPECIES, "");
        builder.method_56912(DATA_ASPECTS, "");
    }

    /** Server: store appearance in synced data. */
    public void setSpeciesAndAspects(class_2960 species, Set<String> aspects) {
        // Writing to the synced data is what carries the appearance to clients, where the tick
        // reads it back. The rebuild below only changes this instance's wrapped Pokemon.
        this.field_6011.method_12778(DATA_SPECIES, species.toString());
        this.field_6011.method_12778(DATA_ASPECTS, String.join(",", aspects));

        // Also apply it to the wrapped Pokemon entity
        Pokemon pokemon = buildPokemon(species.toString(), aspects);
        // An unregistered species yields null. The wrapped Pokemon is then left as it was, while
        // the synced strings still hold the new values.
        if (pokemon != null) pokemonEntity.setPokemon(pokemon);
    }

    /**
     * Returns null when speciesId names no registered species. Otherwise it builds a
     * space-separated property string with the species quoted and each non-blank aspect as
     * name=true. For example, species a:b with aspects {shiny, x} gives species="a:b" shiny=true
     * x=true.
     */
    private static Pokemon buildPokemon(String speciesId, Set<String> aspects) {
        if (PokemonSpecies.getByIdentifier(class_2960.method_60654(speciesId)) == null) return null;
        StringBuilder props = new StringBuilder("species=\"").append(speciesId).append("\"");
        for (String aspect : aspects) {
            if (aspect == null || aspect.isBlank()) continue;
            if ("shiny".equals(aspect)) props.append(" shiny=true");
            else props.append(' ').append(aspect).append("=true");
        }
        Pokemon pokemon = PokemonProperties.Companion.parse(props.toString(), " ", "=").create();
        // Force the exact requested aspects onto the Pokemon
        pokemon.setForcedAspects(aspects);
        return pokemon;
    }

    private String getSyncedSpecies() {
        return this.field_6011.method_12789(DATA_SPECIES);
    }

    private Set<String> getSyncedAspects() {
        String raw = this.field_6011.method_12789(DATA_ASPECTS);
        Set<String> s = new LinkedHashSet<>();
        // Empty raw data gives an empty set, and empty pieces are dropped, so "a,,b" yields {a,
        // b}. The LinkedHashSet keeps the joined order and drops duplicates.
        if (!raw.isEmpty()) for (String a : raw.split(",")) if (!a.isEmpty()) s.add(a);
        return s;
    }

    // -------------------------------------------------------------------------
    // Entity rules
    // -------------------------------------------------------------------------

    @Override
    public boolean method_5939(class_1799 itemStack) {
        return false;
    }

    @Override
    public boolean method_5679(class_1282 source) {
        return true;
    }

    @Override
    public boolean method_30948() {
        return false;
    }

    public Pokemon getPokemon() {
        return pokemonEntity.getPokemon();
    }

    public PokemonEntity getPokemonEntity() {
        return pokemonEntity;
    }

    /**
     * Returns null on the server, which callers must allow for. On the client, the wrapped
     * entity's delegate is cast to Cobblemon's client delegate type.
     */
    public PokemonClientDelegate getDelegate() {
        if (this.method_37908().method_8608()) {
            return (PokemonClientDelegate) this.pokemonEntity.getDelegate();
        }
        return null;
    }

    // -------------------------------------------------------------------------
    // Ticking
    // -------------------------------------------------------------------------

    @Override
    public void method_5773() {
        // The wrapped entity is ticked from here, and its angles are copied over again afterwards,
        // so this entity's rotation wins over anything that tick set.
        super.method_5773();
        pokemonEntity.method_5773();
        syncRotation();

        // Everything below is client-only. The server just keeps the synced data and the forwarded
        // state.
        if (!this.method_37908().method_8608()) return;

        // Apply rotation override if set
        Float rotation = ClientPreviewOverrides.getRotation(this.method_5628());
        // While an override rotation exists, it is reapplied on every tick and copied to the
        // wrapped entity.
        if (rotation != null) rotatePokemon(rotation);

        // Determine what to show: local override > synced server data
        ClientPreviewOverrides.Appearance override = ClientPreviewOverrides.get(this.method_5628());

        String chosenSpecies;
        Set<String> chosenAspects;

        // A local override wins over synced data. When neither supplies a species, chosenSpecies
        // is empty and the fallback at the end runs.
        if (override != null) {
            chosenSpecies = override.species().toString();
            chosenAspects = override.aspects();
        } else {
            chosenSpecies = getSyncedSpecies();
            chosenAspects = getSyncedAspects();
        }

        if (!chosenSpecies.isEmpty()) {
            // The key joins species and aspects, so a:b with {shiny} gives a:b|shiny. Because
            // aspects keep insertion order, the same set in a different order counts as a change
            // and triggers one rebuild.
            String key = chosenSpecies + "|" + String.join(",", chosenAspects);
            if (!key.equals(appliedAppearance)) {
                Pokemon pokemon = buildPokemon(chosenSpecies, chosenAspects);
                if (pokemon != null) {
                    pokemonEntity.setPokemon(pokemon);
                    // Push ASPECTS into the entity data and notify the client delegate
                    pokemonEntity.method_5841().method_12778(
                            PokemonEntity.getASPECTS(),
                            pokemon.getAspects());
                    var clientDelegate = getDelegate();
                    if (clientDelegate != null) {
                        clientDelegate.onSyncedDataUpdated(
                                PokemonEntity.getASPECTS());
                    }
                    // The key is recorded only after a successful build, so an unknown species is
                    // retried on every tick rather than cached.
                    appliedAppearance = key;
                }
            }
            // Returning here keeps the player-model fallback from replacing a chosen appearance.
            return;
        }

        // With no species chosen, the wrapped Pokemon is recreated from the player's model species
        // at level 1 on every tick, because no key guards this path.
        if (ClientPlayerModelData.getModel() == null) return;
        Species species = PokemonSpecies.getByIdentifier(ClientPlayerModelData.getModel());
        if (species != null) pokemonEntity.setPokemon(species.create(1));
    }

    @Override
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        // Position and angles are mirrored onto the wrapped entity, which is the one the renderer
        // draws.
        super.method_5808(x, y, z, yaw, pitch);
        pokemonEntity.method_5808(x, y, z, yaw, pitch);
    }

    // -------------------------------------------------------------------------
    // Flags
    // -------------------------------------------------------------------------

    @Override
    public void method_5977(boolean noAi) {
        super.method_5977(noAi);
        pokemonEntity.method_5977(noAi);
    }

    @Override
    public void method_5875(boolean noGravity) {
        super.method_5875(noGravity);
        pokemonEntity.method_5875(noGravity);
    }

    // -------------------------------------------------------------------------
    // Rotation
    // -------------------------------------------------------------------------

    public void rotatePokemon(float angle) {
        // Both angle setters receive the same value, and then syncRotation copies this entity's
        // two stored angle fields across.
        this.method_5847(angle);
        this.method_5636(angle);
        syncRotation();
    }

    public void syncRotation() {
        // Called from the constructor, every tick and rotatePokemon, so the wrapped entity's
        // angles are refreshed from this entity each time.
        pokemonEntity.method_5636(this.field_6283);
        pokemonEntity.method_5847(this.field_6241);
    }

    /**
     * Takes atan2 of the offset from this entity to lookPosition, with the method_10215 difference
     * first and the method_10216 difference second, converts it to degrees and subtracts 90.
     * Offsets (1, 0) and (0, 1) give 0 and -90. PlacePreviewPacket feeds the result to
     * rotatePokemon so the preview faces the player.
     */
    public float getAngle(class_243 lookPosition) {
        return (float) Math.toDegrees(Math.atan2(
                lookPosition.method_10215() - this.method_23321(),
                lookPosition.method_10216() - this.method_23317()
        )) - 90;
    }
}
