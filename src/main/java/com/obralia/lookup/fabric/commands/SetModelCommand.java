package com.obralia.lookup.fabric.commands;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.obralia.lookup.fabric.entity.ModEntities;
import com.obralia.lookup.fabric.entity.PokemonPreviewEntity;
import com.obralia.lookup.fabric.networking.EnterPlacementModePacket;
import com.obralia.lookup.fabric.networking.SyncModelDataPacket;
import com.obralia.lookup.fabric.util.ModelData;
import com.obralia.lookup.fabric.util.PlasmaLookupConfig;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2232;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * Registers the /obralia subcommands and implements each one. Every handler returns the
 * command's result value.
 */
public class SetModelCommand {

    // Suggestions basées sur le resourceIdentifier des espèces Cobblemon chargées
    private static final SuggestionProvider<class_2168> POKEMON =
        (ctx, builder) -> class_2172.method_9264(
            PokemonSpecies.INSTANCE.getSpecies().stream()
                .map(s -> s.resourceIdentifier.toString()),
            builder
        );

    /**
     * All four calls share the "obralia" literal, and Brigadier merges them under one root
     * node. The same requires(...) is repeated on each branch to keep them consistent.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 commandBuildContext, class_2170.class_5364 commandSelection) {
        // /obralia set block → entre en mode placement
        // /obralia set <location> → pose la preview à la position donnée
        dispatcher.register(class_2170.method_9247("obralia")
                .requires(s -> s.method_9259(2))
            .then(class_2170.method_9247("set")
                .then(class_2170.method_9247("block")
                    .executes(SetModelCommand::enterPlacementMode)
                )
                .then(class_2170.method_9244("location", class_2262.method_9698())
                    .executes(ctx -> spawnModel(ctx, class_2262.method_48299(ctx, "location")))
                )
            )
        );

        // /obralia spawn <pokemon> <location> [aspects] → pose une Preview
        dispatcher.register(class_2170.method_9247("obralia")
                .requires(s -> s.method_9259(2))
            .then(class_2170.method_9247("spawn")
                .then(class_2170.method_9244("pokemon", class_2232.method_9441())
                    .suggests(POKEMON)
                    .then(class_2170.method_9244("location", class_2262.method_9698())
                        .executes(ctx -> spawnPreview(
                            ctx,
                            class_2232.method_9443(ctx, "pokemon"),
                            class_2262.method_48299(ctx, "location"),
                            ""
                        ))
                        .then(class_2170.method_9244("aspects", StringArgumentType.greedyString())
                            .executes(ctx -> spawnPreview(
                                ctx,
                                class_2232.method_9443(ctx, "pokemon"),
                                class_2262.method_48299(ctx, "location"),
                                StringArgumentType.getString(ctx, "aspects")
                            ))
                        )
                    )
                )
            )
        );

        // /obralia clear [radius] → supprime toutes les Previews dans une boite autour de la position d'execution
        dispatcher.register(class_2170.method_9247("obralia")
                .requires(s -> s.method_9259(2))
            .then(class_2170.method_9247("clear")
                .executes(ctx -> clear(ctx, 64))
                .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1, 512))
                    .executes(ctx -> clear(ctx, IntegerArgumentType.getInteger(ctx, "radius")))
                )
            )
        );

        // The obralia change command should change a given player's model data for the provided pokemon
        dispatcher.register(class_2170.method_9247("obralia")
                .requires(s -> s.method_9259(2))
                .then(class_2170.method_9247("change")
                        .then(class_2170.method_9244("pokemon", class_2232.method_9441())
                                .suggests(POKEMON)
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .executes(ctx -> setModel(
                                                ctx,
                                                class_2232.method_9443(ctx, "pokemon"),
                                                class_2186.method_9315(ctx, "player")
                                        ))
                                )
                        )
                )
        );
    }

    /** Envoie au client l'ordre d'entrer en mode placement. */
    public static int enterPlacementMode(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        // The player is read before the check, so a non-player source fails here before any
        // message is sent.
        class_3222 player = ctx.getSource().method_9207();
        if (!ctx.getSource().method_9211().method_3816()) {
            ctx.getSource().method_9213(class_2561.method_43470("Mode placement: serveur dédié uniquement."));
            // Returns 0 after sending the error, so the command reports no success.
            return 0;
        }
        // On envoie les aspects configurés au client
        ServerPlayNetworking.send(player, new EnterPlacementModePacket(PlasmaLookupConfig.aspects()));
        return Command.SINGLE_SUCCESS;
    }

    /** Pose une Preview à la position donnée. */
    public static int spawnModel(CommandContext<class_2168> ctx, class_2338 pos) {
        PokemonPreviewEntity entity = new PokemonPreviewEntity(ModEntities.POKEMON_PREVIEW, ctx.getSource().method_9225());
        // The x and z offsets of +0.5 centre the entity in the block, and +0.05 lifts it slightly.
        // For example, pos (10, 64, -3) becomes (10.5, 64.05, -2.5).
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 0.05, pos.method_10260() + 0.5, 0.0F, 0.0F);
        entity.rotatePokemon(entity.getAngle(ctx.getSource().method_9222()));
        ctx.getSource().method_9225().method_8649(entity);
        return Command.SINGLE_SUCCESS;
    }

    /** Pose une Preview avec une espèce et des aspects donnés. */
    public static int spawnPreview(CommandContext<class_2168> ctx, class_2960 pokemon, class_2338 pos, String aspectsRaw) {
        class_3218 level = ctx.getSource().method_9225();
        PokemonPreviewEntity entity = new PokemonPreviewEntity(ModEntities.POKEMON_PREVIEW, level);
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 0.05, pos.method_10260() + 0.5, 0.0F, 0.0F);
        entity.rotatePokemon(entity.getAngle(ctx.getSource().method_9222()));

        Set<String> aspects = new LinkedHashSet<>();
        // Splits on runs of spaces and commas. For example, "shiny, female  shiny" becomes {shiny,
        // female}. A leading separator yields an empty first token, which is skipped, and "" gives
        // an empty set.
        for (String a : aspectsRaw.split("[ ,]+")) {
            if (!a.isBlank()) {
                aspects.add(a.trim());
            }
        }
        // Species and aspects are set before the entity is added to the level.
        entity.setSpeciesAndAspects(pokemon, aspects);
        level.method_8649(entity);
        ctx.getSource().method_9226(
            () -> class_2561.method_43470("Preview " + pokemon + (aspects.isEmpty() ? "" : " " + aspects) + " placé en " + pos.method_23854()),
            false
        );
        return Command.SINGLE_SUCCESS;
    }

    /** Supprime toutes les PokemonPreviewEntity dans une boite autour de la position. */
    public static int clear(CommandContext<class_2168> ctx, int radius) {
        class_3218 level = ctx.getSource().method_9225();
        class_243 center = ctx.getSource().method_9222();
        // Each side of the box is radius * 2.0 around the centre. For example, the default 64
        // gives a 128-block box.
        class_238 box = class_238.method_30048(center, radius * 2.0, radius * 2.0, radius * 2.0);
        List<PokemonPreviewEntity> found = level.method_18467(PokemonPreviewEntity.class, box);
        for (PokemonPreviewEntity e : found) {
            e.method_31472();
        }
        int count = found.size();
        ctx.getSource().method_9226(
            () -> class_2561.method_43470(count + " preview(s) supprimée(s) (rayon " + radius + ")"),
            false
        );
        // Returns the number removed, so the result is 0 when nothing was found.
        return count;
    }

    /** Persiste le modèle du joueur et synchronise le client. */
    public static int setModel(CommandContext<class_2168> ctx, class_2960 pokemon, class_3222 player){
        // The stored value is the identifier's "namespace:path" string form.
        String model = pokemon.toString();

        // On change le dataModel du joueur en pokemon
        ModelData.setModel(player, model);

        // On parle au client du changement de modèle pour faire la synchro
        ServerPlayNetworking.send(player, new SyncModelDataPacket(model));
        return Command.SINGLE_SUCCESS;
    }

}
