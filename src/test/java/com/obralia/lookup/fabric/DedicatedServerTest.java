/*
 * Drives the mod as a dedicated server through console lines and checks what they print and the
 * config file they leave. The server boots once per class with Steve as operator and Alex without.
 * Before each test the config is deleted and previews are cleared, so every test starts from the
 * default aspects. Lines starting with as run as that player.
 */
package com.obralia.lookup.fabric;

import static com.obralia.lookup.fabric.Console.CONFIG;
import static com.obralia.lookup.fabric.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obralia.lookup.fabric.entity.PokemonPreviewEntity;
import com.obralia.lookup.fabric.util.PlasmaLookupConfig;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DedicatedServerTest {

    @BeforeAll
    static void boot() throws Exception {
        Console.boot(false);
        // Steve joins as operator and Alex does not; the permission tests rely on this difference.
        run("join Steve op", "join Alex");
    }

    @BeforeEach
    void reset() throws Exception {
        // Without the file the aspects fall back to shiny, harmony and tyranny, and the next join
        // writes the file again.
        Files.deleteIfExists(CONFIG);
        // 512 is the widest radius clear accepts, so previews left by earlier tests are gone.
        run("obralia clear 512");
    }

    @Test
    void joiningPlayerGetsModelAndAspectsAndTheConfigIsWritten() throws Exception {
        String out = run("join Notch");
        assertTrue(out.contains("Notch <- obralia-lookup:model_data SyncModelDataPacket[model=cobblemon:substitute]"), out);
        assertTrue(out.contains("Notch <- obralia-lookup:sync_aspects SyncAspectsPacket[aspects=[shiny, harmony, tyranny]]"), out);
        assertTrue(Files.readString(CONFIG).contains("\"harmony\""));
    }

    @Test
    void changeStoresTheModelAcrossReconnects() {
        assertTrue(run("obralia change cobblemon:eevee Alex").contains("Alex <- obralia-lookup:model_data SyncModelDataPacket[model=cobblemon:eevee]"));
        // A fresh join sends eevee again rather than the substitute default, so the model is kept
        // on the server.
        assertTrue(run("leave Alex", "join Alex").contains("SyncModelDataPacket[model=cobblemon:eevee]"));
        assertTrue(run("obralia change cobblemon:eevee Nobody").contains("error: No player was found"));
    }

    @Test
    void spawnPlacesAPreviewWithSpeciesAndSplitAspects() {
        String out = run("as Steve obralia spawn cobblemon:pikachu 1 64 2 shiny, female  shiny");
        assertTrue(out.contains("added #"), out);
        // Block 1, 64, 2 becomes 1.5, 64.05, 2.5, and the aspect text shiny, female  shiny is
        // stored as shiny,female, without the separators and the repeated shiny.
        assertTrue(out.contains("obralia-lookup:pokemon_preview at (1.5, 64.05, 2.5) yaw -210.96375 data [cobblemon:pikachu, shiny,female]"), out);
        assertTrue(out.contains("Preview cobblemon:pikachu [shiny, female] placé en 1, 64, 2"), out);
        assertTrue(run("obralia spawn cobblemon:eevee 0 64 0").contains("Preview cobblemon:eevee placé en 0, 64, 0"));
    }

    @Test
    void setPlacesAPreviewFacingThePlayer() {
        String out = run("as Steve obralia set ~ ~ ~3");
        // ~ ~ ~3 gives block 0, 64, 3, so Steve stands in block 0, 64, 0; species and aspects are
        // empty.
        assertTrue(out.contains("at (0.5, 64.05, 3.5) yaw -188.1301 data [, ]"), out);
    }

    @Test
    void setBlockSendsTheConfiguredAspectsToPlayersOnly() throws Exception {
        assertTrue(run("as Steve obralia set block").contains("EnterPlacementModePacket[aspects=[shiny, harmony, tyranny]]"));
        Files.writeString(CONFIG, "{\"aspects\": [\"female\", \"shiny\"]}");
        // The config is read again for each command, so the new file applies at once.
        assertTrue(run("as Steve obralia set block").contains("EnterPlacementModePacket[aspects=[female, shiny]]"));
        assertEquals("error: A player is required to run this command here\n", run("obralia set block"));
    }

    @Test
    void speciesAreSuggested() {
        assertEquals("[cobblemon:pikachu]\n", run("suggest Steve obralia spawn cobblemon:pi"));
        // The trailing space leaves an empty last word, so no species is filtered out.
        assertEquals("[cobblemon:substitute, cobblemon:pikachu, cobblemon:eevee, cobblemon:charizard]\n", run("suggest Steve obralia change "));
    }

    @Test
    void placeRequestSpawnsForOpsOnly() {
        String out = run("place Steve 3 64 -2 cobblemon:eevee shiny", "tick");
        assertTrue(out.contains("at (3.5, 64.05, -1.5) yaw 66.80141 data [cobblemon:eevee, shiny]"), out);
        assertFalse(out.contains("error"), out);
        assertFalse(run("place Alex 3 64 -2 cobblemon:eevee").contains("added"));
    }

    @Test
    void clearRemovesPreviewsInTheBox() {
        run("obralia spawn cobblemon:eevee 5 64 5", "obralia spawn cobblemon:eevee 20 64 0");
        // Radius 10 reaches the preview at 5, 64, 5 but not the one at 20, 64, 0, which the
        // default radius 64 then removes.
        assertTrue(run("obralia clear 10").contains("1 preview(s) supprimée(s) (rayon 10)"));
        assertTrue(run("obralia clear").contains("1 preview(s) supprimée(s) (rayon 64)"));
        assertTrue(run("obralia clear 0").startsWith("error: Integer must be between 1 and 512"));
        assertTrue(run("obralia clear 600").startsWith("error: Integer must be between 1 and 512"));
    }

    @Test
    void everyBranchNeedsPermissionLevelTwo() {
        for (String command : List.of("clear", "set 1 64 1", "set block", "spawn cobblemon:eevee 1 64 1", "change cobblemon:eevee Alex")) {
            // A non-operator gets the generic unknown-command error, because children whose
            // requirement fails are skipped while parsing.
            assertEquals("error: Unknown or incomplete command\n", run("as Alex obralia " + command), command);
        }
    }

    @Test
    void previewFollowsTheEntityRules() {
        run("obralia spawn cobblemon:eevee 0 64 0");
        PokemonPreviewEntity preview = (PokemonPreviewEntity) Main.server.world.entities.get(0);
        assertTrue(preview.aiDisabled && preview.noGravity && preview.persistent && preview.field_5960 && !preview.canPickUpLoot);
        assertTrue(preview.method_5679(new class_1282()));
        assertFalse(preview.method_30948() || preview.method_5939(new class_1799()));
        assertTrue(preview.getPokemonEntity().aiDisabled && preview.getPokemonEntity().noGravity);
        assertEquals("cobblemon:eevee", preview.getPokemon().getSpecies().resourceIdentifier.toString());
    }

    @Test
    void aspectConfigFallsBackToTheDefaults() throws Exception {
        List<String> defaults = List.of("shiny", "harmony", "tyranny");
        assertEquals(defaults, PlasmaLookupConfig.aspects());
        Files.writeString(CONFIG, "{\"aspects\": [\" b \", \"\", \"a\", 5]}");
        assertEquals(List.of("b", "a", "5"), PlasmaLookupConfig.aspects());
        // Blank-only or empty lists, a missing key, an object entry or broken JSON each give back
        // the whole default list, not a partial one.
        for (String broken : List.of("{\"aspects\": [\" \"]}", "{\"aspects\": []}", "{}", "{\"aspects\": [\"a\", {}]}", "{\"aspects\": [")) {
            Files.writeString(CONFIG, broken);
            assertEquals(defaults, PlasmaLookupConfig.aspects(), broken);
        }
    }
}
