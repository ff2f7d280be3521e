// Stand-in launcher for Fabric Loader and the game: runs the mod's entrypoints, a server (and client) and console lines.
package net.minecraft.server;

import com.cobblemon.mod.common.CobblemonEntities;
import com.cobblemon.mod.common.client.render.pokemon.PokemonRenderer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.obralia.lookup.fabric.client.ClientPreviewOverrides;
import com.obralia.lookup.fabric.networking.PlacePreviewPacket;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_634;
import net.minecraft.class_897;

public class Main {
    public static MinecraftServer server;
    public static final CommandDispatcher<class_2168> DISPATCHER = new CommandDispatcher<>();
    /** The client's world in --client mode, else null. */
    public static class_1937 clientWorld;
    private static String localPlayer;
    /** What a save keeps of each player who left: the persistent attachments, encoded. */
    private static final Map<String, Map<AttachmentType<?>, String>> SAVES = new HashMap<>();

    public static void main(String[] args) throws Exception {
        boot(Arrays.asList(args).contains("--client"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            run(line);
        }
    }

    public static void boot(boolean client) throws Exception {
        FabricLoader.getInstance().environmentType = client ? EnvType.CLIENT : EnvType.SERVER;
        if (client) {
            EntityRendererRegistry.register(CobblemonEntities.POKEMON, PokemonRenderer::new);
        }
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
        for (String kind : List.of("main", client ? "client" : "server")) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Each entry must be a plain class name with a public no-argument constructor,
                // while Fabric Loader also accepts entries written as objects with an adapter.
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                switch (kind) {
                    case "main" -> ((ModInitializer) entrypoint).onInitialize();
                    case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
                    default -> ((DedicatedServerModInitializer) entrypoint).onInitializeServer();
                }
            }
        }
        server = new MinecraftServer(!client);
        clientWorld = client ? new class_1937(true) : null;
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) {
            // Listeners get null for the registry access, which the game supplies.
            callback.register(DISPATCHER, null, client ? class_2170.class_5364.INTEGRATED : class_2170.class_5364.DEDICATED);
        }
        System.out.println((client ? "Singleplayer" : "Dedicated server") + " started");
    }

    /** Acts on one console line and prints what comes of it. */
    public static void run(String line) {
        String[] words = line.trim().split(" ");
        try {
            switch (words[0]) {
                case "join" -> join(words[1], words.length > 2 && words[2].equals("op"));
                case "leave" -> leave(words[1]);
                case "as" -> DISPATCHER.execute(rest(line, 2), source(player(words[1])));
                case "suggest" -> System.out.println(DISPATCHER.getCompletionSuggestions(rest(line, 2), source(player(words[1]))));
                case "place" -> ServerPlayNetworking.receive(player(words[1]), new PlacePreviewPacket(
                        new class_2338(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])),
                        words[5], List.of(words).subList(6, words.length)));
                case "override" -> ClientPreviewOverrides.put(Integer.parseInt(words[1]), words[2], List.of(words).subList(3, words.length));
                case "rotate" -> ClientPreviewOverrides.setRotation(Integer.parseInt(words[1]), Float.parseFloat(words[2]));
                case "tick" -> tick();
                case "" -> { }
                default -> DISPATCHER.execute(line.trim(), new class_2168(server, new class_243(0, 64, 0), 4, null));
            }
        } catch (Exception e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    private static String rest(String line, int skip) {
        return line.stripLeading().split(" ", skip + 1)[skip];
    }

    private static class_3222 player(String name) {
        class_3222 player = server.players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("No player " + name);
        }
        return player;
    }

    private static class_2168 source(class_3222 player) {
        return new class_2168(server, player.method_19538(), player.permissionLevel, player);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void join(String name, boolean op) {
        if (clientWorld != null && localPlayer == null) {
            localPlayer = name;
        }
        class_3222 player = new class_3222(server, name, op ? 4 : 0, name.equals(localPlayer));
        // Saves live only in this map, so they last only as long as the process, while the game
        // writes player data to disk.
        SAVES.getOrDefault(name, Map.of()).forEach((type, saved) ->
                player.attachments.put(type, ((AttachmentType) type).persistenceCodec().decoder().apply(saved)));
        server.players.put(name, player);
        System.out.println(name + " joined");
        for (ServerPlayConnectionEvents.Join listener : ServerPlayConnectionEvents.JOIN.listeners) {
            listener.onPlayReady(new class_3244(player), new PacketSender() {}, server);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void leave(String name) {
        class_3222 player = player(name);
        server.players.remove(name);
        Map<AttachmentType<?>, String> saved = new HashMap<>();
        player.attachments.forEach((type, value) -> {
            if (type.persistenceCodec() != null) {
                saved.put(type, (String) ((AttachmentType) type).persistenceCodec().encoder().apply(value));
            }
        });
        SAVES.put(name, saved);
        System.out.println(name + " left");
        if (player.local) {
            for (ClientPlayConnectionEvents.Disconnect listener : ClientPlayConnectionEvents.DISCONNECT.listeners) {
                listener.onPlayDisconnect(new class_634(), class_310.method_1551());
            }
            clientWorld.entities.clear();
        }
    }

    /** One server tick; in --client mode the tracker's updates, one client tick and one frame follow. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void tick() {
        for (class_1297 entity : List.copyOf(server.world.entities)) {
            entity.method_5773();
        }
        if (clientWorld == null || !server.players.containsKey(localPlayer)) {
            return;
        }
        // The client copy is kept in step by copying fields straight from the server's entities
        // rather than through the game's tracking packets, and new copies start with pitch 0.
        clientWorld.entities.removeIf(c -> server.world.entities.stream().noneMatch(s -> s.id == c.id));
        for (class_1297 entity : server.world.entities) {
            class_1297 mirror = clientWorld.entities.stream().filter(c -> c.id == entity.id).findFirst().orElse(null);
            if (mirror == null) {
                mirror = entity.type.create(clientWorld);
                mirror.id = entity.id;
                mirror.method_5808(entity.x, entity.y, entity.z, entity.yaw, 0);
                clientWorld.entities.add(mirror);
            }
            mirror.field_6283 = entity.field_6283;
            mirror.field_6241 = entity.field_6241;
            mirror.method_5841().entries.putAll(entity.method_5841().entries);
        }
        class_4587 matrices = new class_4587();
        for (class_1297 entity : List.copyOf(clientWorld.entities)) {
            entity.method_5773();
            class_897 renderer = class_310.method_1551().method_1561().method_3953(entity);
            // Every client entity is drawn each frame, with none of the game's culling by view or
            // distance.
            renderer.method_4054(entity, entity.yaw, 1.0F, matrices, new class_4597() {}, 0xF000F0);
        }
        if (!matrices.isEmpty()) {
            throw new IllegalStateException("Pose stack not empty");
        }
    }
}
