package com.obralia.lookup.fabric;

import com.obralia.lookup.fabric.commands.SetModelCommand;
import com.obralia.lookup.fabric.entity.ModEntities;
import com.obralia.lookup.fabric.entity.PokemonPreviewEntity;
import com.obralia.lookup.fabric.events.PlayerEvents;
import com.obralia.lookup.fabric.networking.ModMessages;
import com.obralia.lookup.fabric.util.ModelData;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point Fabric runs on both client and dedicated server, so everything registered here
 * exists on both sides.
 */
public class ObraLiaLookup implements ModInitializer {
    public static final String MOD_ID = "obralia-lookup";

    // Logger named after the mod id.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initialising {}", MOD_ID);

        // Persistance des modèles
        ModelData.init();

        // Initialisation des entités
        ModEntities.init();

        // Enregistrement des messages réseau
        ModMessages.registerCommon();

        // Fabric fires these events, so we just hook onto them with listeners
        ServerPlayConnectionEvents.JOIN.register(PlayerEvents::onJoin);

        // Fabric fires the "command registration" event so we just hook onto it
        // and pass execution to the `SetModelCommand` class
        CommandRegistrationCallback.EVENT.register(SetModelCommand::register);

        // Enregistrement des attributs de la PokemonPreviewEntity
        FabricDefaultAttributeRegistry.register(
            ModEntities.POKEMON_PREVIEW,
            PokemonPreviewEntity.method_26828()
        );
    }
}
