// Stand-in for Minecraft's ServerCommandSource: who runs a command, where, and with which permission level.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_243 position;
    private final int level;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_243 position, int level, class_3222 player) {
        this.server = server;
        this.position = position;
        this.level = level;
        this.player = player;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public void method_9213(class_2561 message) {
        System.out.println("error: " + message.getString());
    }

    public class_243 method_9222() {
        return position;
    }

    public class_3218 method_9225() {
        return server.world;
    }

    /**
     * broadcastToOps is ignored here, while Minecraft also tells other operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        System.out.println(feedback.get().getString());
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }
}
