/*
 * Supplies the ordered aspect names for the lookup screen from a JSON file in the Fabric config
 * directory, falling back to the fixed defaults whenever the file is missing, unreadable or yields
 * no usable names. When no file exists, the defaults are written out before being returned.
 */
package com.obralia.lookup.fabric.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obralia.lookup.fabric.ObraLiaLookup;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/** Reads the ordered aspect list for the lookup screen. Creates a default file on first run. */
public class PlasmaLookupConfig {

    private static final List<String> DEFAULTS = List.of("shiny", "harmony", "tyranny");
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("obralia_aspects.json");

    public static List<String> aspects() {
        try {
            if (!Files.exists(PATH)) {
                writeDefaults();
                // Defaults are returned even if writing failed, because writeDefaults logs and
                // swallows its own errors.
                return DEFAULTS;
            }
            JsonObject obj = JsonParser.parseString(Files.readString(PATH)).getAsJsonObject();
            JsonArray arr = obj.getAsJsonArray("aspects");
            if (arr == null) return DEFAULTS;
            List<String> out = new ArrayList<>();
            for (JsonElement e : arr) {
                // A nested object or array element makes getAsString throw, so one bad element
                // sends the whole read to the catch and the defaults.
                String s = e.getAsString();
                if (s != null && !s.isBlank()) out.add(s.trim());
            }
            // For example, ["  ", ""] leaves nothing after the blank filter, so the defaults are
            // used.
            return out.isEmpty() ? DEFAULTS : out;
        } catch (Exception e) {
            ObraLiaLookup.LOGGER.warn("Failed to read {}, using defaults: {}", PATH, e.getMessage());
            return DEFAULTS;
        }
    }

    private static void writeDefaults() {
        try {
            JsonObject obj = new JsonObject();
            // aspects() never reads this key.
            obj.addProperty("_comment", "Aspects shown on the ObraLia lookup screen, in this order.");
            JsonArray arr = new JsonArray();
            DEFAULTS.forEach(arr::add);
            obj.add("aspects", arr);
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, new GsonBuilder().setPrettyPrinting().create().toJson(obj));
        } catch (Exception e) {
            ObraLiaLookup.LOGGER.warn("Failed to write default {}: {}", PATH, e.getMessage());
        }
    }
}
