// Stand-in for Minecraft's server: one world and the connected players.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final boolean dedicated;
    public final class_3218 world = new class_3218();
    public final Map<String, class_3222> players = new LinkedHashMap<>();

    public MinecraftServer(boolean dedicated) {
        this.dedicated = dedicated;
    }

    public boolean method_3816() {
        return dedicated;
    }

    public void execute(Runnable task) {
        // Runs the task at once, while the game queues tasks sent from other threads for its
        // server thread.
        task.run();
    }
}
