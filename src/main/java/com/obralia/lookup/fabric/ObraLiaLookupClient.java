package com.obralia.lookup.fabric;

import com.obralia.lookup.fabric.client.ClientPreviewOverrides;
import com.obralia.lookup.fabric.entity.ModEntities;
import com.obralia.lookup.fabric.entity.PokemonPreviewRenderer;
import com.obralia.lookup.fabric.networking.ModMessages;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

/**
 * Client-only entry point. Fabric runs it after the common ObraLiaLookup.onInitialize(), so
 * common setup is already done here.
 */
public class ObraLiaLookupClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // On register l'EntityRenderer
        EntityRendererRegistry.register(ModEntities.POKEMON_PREVIEW, PokemonPreviewRenderer::new);

        ModMessages.registerClient();

        // Reset des overrides preview (species, aspects + rotation) au logout :
        // évite qu'ils persistent à travers les sessions/worlds via ClientPreviewOverrides.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Entries are keyed by entity id, which is only meaningful within one connection, so
            // every entry is dropped rather than individual ones.
            ClientPreviewOverrides.clearAll();
        });
    }
}
