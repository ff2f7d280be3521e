/*
 * Drives the mod with a client and an integrated server together, checking what the client draws
 * through the drawn lines that the stub renderer prints on a tick. The class boots once and joins
 * Player as operator. Before each test the model becomes eevee, previews are cleared and a tick
 * lets the client catch up. Client previews are looked up by the id that the added line reports.
 */
package com.obralia.lookup.fabric;

import static com.obralia.lookup.fabric.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.client.render.models.blockbench.repository.RenderContext;
import com.obralia.lookup.fabric.client.ClientPlayerModelData;
import com.obralia.lookup.fabric.entity.PokemonPreviewEntity;
import com.obralia.lookup.fabric.entity.PokemonPreviewRenderer;
import com.obralia.lookup.fabric.entity.PosablePokemonPreviewEntityModel;
import com.obralia.lookup.fabric.networking.PlacePreviewPacket;
import com.obralia.lookup.fabric.networking.SyncAspectsPacket;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SingleplayerTest {

    @BeforeAll
    static void boot() throws Exception {
        Console.boot(true);
        String out = run("join Player op");
        // Exact output: the join prints only its own line and the packet with the default
        // substitute model.
        assertEquals("Player joined\nPlayer <- obralia-lookup:model_data SyncModelDataPacket[model=cobblemon:substitute]\n", out);
        assertEquals("cobblemon:substitute", ClientPlayerModelData.getModel().toString());
    }

    @BeforeEach
    void reset() {
        // The tick after clear removes old previews on the client, so each test's drawn lines come
        // only from its own previews.
        run("obralia change cobblemon:eevee Player", "obralia clear 512", "tick");
    }

    /** The id of the preview that the command adds. */
    private static int spawn(String command) {
        String out = run(command);
        // For output containing added #12 followed by a space this gives 12; 7 is the length of
        // added #.
        return Integer.parseInt(out.substring(out.indexOf("added #") + 7).split(" ")[0]);
    }

    private static PokemonPreviewEntity clientPreview(int id) {
        // The tick delivers the spawned entity to the client world before the list is searched.
        run("tick");
        for (class_1297 e : Main.clientWorld.entities) {
            if (e.id == id) {
                return (PokemonPreviewEntity) e;
            }
        }
        throw new AssertionError("no client preview " + id);
    }

    @Test
    void changeReachesTheClientAndAnUnsyncedPreviewShowsIt() {
        assertEquals("cobblemon:eevee", ClientPlayerModelData.getModel().toString());
        run("as Player obralia set 0 64 3");
        // A preview placed without a species draws with the player's current model, eevee, and
        // with no aspects.
        assertEquals("drawn cobblemon:eevee [] yaw -188.1301\n", run("tick"));
    }

    @Test
    void syncedAppearanceThenOverrideAndRotationUntilDisconnect() {
        int id = spawn("as Player obralia spawn cobblemon:pikachu 2 64 2 shiny");
        assertEquals("drawn cobblemon:pikachu [shiny] yaw -225.0\n", run("tick"));
        run("override " + id + " cobblemon:charizard female");
        assertEquals("drawn cobblemon:charizard [female] yaw -225.0\n", run("tick"));
        run("rotate " + id + " 90");
        assertEquals("drawn cobblemon:charizard [female] yaw 90.0\n", run("tick"));
        run("override " + id + " cobblemon:missingno");
        // An override with an unknown species is ignored and the last appearance stays.
        assertEquals("drawn cobblemon:charizard [female] yaw 90.0\n", run("tick"));
        run("leave Player", "join Player op");
        // Rejoining drops the override and the rotation; the preview draws again as the server
        // synced it.
        assertEquals("drawn cobblemon:pikachu [shiny] yaw -225.0\n", run("tick"));
    }

    @Test
    void placementModeIsRefusedOnAnIntegratedServer() {
        assertEquals("error: Mode placement: serveur dédié uniquement.\n", run("as Player obralia set block"));
        // The client still knows the payloads that it exchanges with a dedicated server.
        assertNotNull(PayloadTypeRegistry.playS2C().roundTrip(new SyncAspectsPacket(List.of("shiny"))));
        assertNotNull(PayloadTypeRegistry.playC2S().roundTrip(new PlacePreviewPacket(new class_2338(0, 64, 0), "cobblemon:eevee", List.of())));
    }

    @Test
    void aPreviewReachesAClientThatHasNoModelYet() {
        ClientPlayerModelData.setModel((class_2960) null);
        run("obralia spawn cobblemon:pikachu 1 64 1");
        // The synced species is drawn even though the client has no model of its own.
        assertEquals("drawn cobblemon:pikachu [] yaw -225.0\n", run("tick"));
    }

    @Test
    void clearedPreviewsAreNoLongerDrawn() {
        run("as Player obralia set 0 64 3");
        run("as Player obralia clear");
        // Nothing at all is printed once the previews are cleared.
        assertEquals("", run("tick"));
    }

    @Test
    void textureAndRenderContextComeFromTheWrappedPokemon() {
        PokemonPreviewEntity preview = clientPreview(spawn("obralia spawn cobblemon:pikachu 1 64 1 shiny"));
        PokemonPreviewRenderer renderer = new PokemonPreviewRenderer(new class_5617.class_5618());
        // The path is the species path plus _ and each aspect, so a shiny pikachu gives
        // pikachu_shiny.png.
        assertEquals("cobblemon:textures/pokemon/pikachu_shiny.png", renderer.method_3931(preview).toString());
        PosablePokemonPreviewEntityModel<PokemonPreviewEntity> model = new PosablePokemonPreviewEntityModel<>();
        model.setupEntityTypeContext(preview);
        RenderContext context = model.getContext();
        assertEquals(1.3f, context.get(RenderContext.Companion.getSCALE()));
        assertEquals("cobblemon:pikachu", context.get(RenderContext.Companion.getSPECIES()).toString());
        assertEquals(Set.of("shiny"), context.get(RenderContext.Companion.getASPECTS()));
        assertEquals("cobblemon:textures/pokemon/pikachu_shiny.png", context.get(RenderContext.Companion.getTEXTURE()).toString());
    }

    @Test
    void aFailedDrawIsSkippedWithTheStackBalanced() {
        run("obralia change cobblemon:missingno Player", "as Player obralia set 0 64 3");
        String out = run("tick");
        // cobblemon:missingno is not a registered species, so this unsynced preview cannot be
        // drawn; the tick must print neither a drawn line nor an error.
        assertFalse(out.contains("drawn") || out.contains("error"), out);
    }
}
