package com.obralia.lookup.fabric;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.Main;

/** Boots the mod through the launcher, once per test class, and runs console lines as a user types them. */
final class Console {
    static final Path CONFIG = Path.of("config", "obralia_aspects.json");
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    static void boot(boolean client) throws Exception {
        Files.deleteIfExists(CONFIG);
        System.setOut(new PrintStream(OUT, true, StandardCharsets.UTF_8));
        Main.boot(client);
    }

    /** What the lines printed. */
    static String run(String... lines) {
        OUT.reset();
        for (String line : lines) {
            Main.run(line);
        }
        return OUT.toString(StandardCharsets.UTF_8);
    }
}
