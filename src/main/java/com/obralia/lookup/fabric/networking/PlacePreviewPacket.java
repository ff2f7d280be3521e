/*
 * Client-to-server request to spawn a preview entity at a block position with a given species and
 * aspect list. write and read must keep the same field order: position, species string, then
 * aspects. On receipt, handle queues work on the server that checks the sender's permission. It
 * then builds a PokemonPreviewEntity, places and turns it toward the sender, sets its appearance
 * and adds it to the sender's level.
 */
package com.obralia.lookup.fabric.networking;

import com.obralia.lookup.fabric.entity.ModEntities;
import com.obralia.lookup.fabric.entity.PokemonPreviewEntity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record PlacePreviewPacket(class_2338 pos, String species, List<String> aspects)
        implements class_8710 {

    public static final class_2960 ID = class_2960.method_60655("obralia-lookup", "place_preview");
    public static final class_8710.class_9154<PlacePreviewPacket> PACKET_TYPE =
            new class_8710.class_9154<>(ID);
    public static final class_9139<class_2540, PlacePreviewPacket> CODEC =
            class_9139.method_56438((packet, buf) -> packet.write(buf), PlacePreviewPacket::read);

    public void write(class_2540 buf) {
        buf.method_10807(pos);
        buf.method_10814(species);
        buf.method_34062(aspects, (b, s) -> b.method_10814(s));
    }

    public static PlacePreviewPacket read(class_2540 buf) {
        return new PlacePreviewPacket(
                buf.method_10811(),
                buf.method_19772(),
                buf.method_34066(class_2540::method_19772));
    }

    @NotNull
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return PACKET_TYPE;
    }

    public static void handle(PlacePreviewPacket packet, ServerPlayNetworking.Context context) {
        class_3222 player = context.player();
        player.field_13995.execute(() -> {
            // Senders failing method_5687(2) are ignored silently: nothing is spawned and no reply
            // is sent.
            if (!player.method_5687(2)) return;
            class_3218 level = player.method_51469();
            class_2338 pos = packet.pos();
            PokemonPreviewEntity entity = new PokemonPreviewEntity(ModEntities.POKEMON_PREVIEW, level);
            // Centres the entity on the block and lifts it slightly, so block (10, 64, -3) gives
            // (10.5, 64.05, -2.5), with both angles 0 before the turn below.
            entity.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 0.05, pos.method_10260() + 0.5, 0.0f, 0.0f);
            // Position must be set first, because getAngle measures from the entity's current
            // coordinates to the player's.
            entity.rotatePokemon(entity.getAngle(player.method_19538()));
            // Copy the requested aspects into an ordered set
            Set<String> fullAspects = new LinkedHashSet<>(packet.aspects());
            // An unregistered species still lands in the synced data, but buildPokemon returns
            // null, so the wrapped Pokemon stays empty.
            entity.setSpeciesAndAspects(class_2960.method_60654(packet.species()), fullAspects);
            level.method_8649(entity);
        });
    }
}
