// Stand-in for Minecraft's ServerPlayerEntity: a connected player with a name and a permission level.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1297 {
    public final MinecraftServer field_13995;
    public final String name;
    public final int permissionLevel;
    public final boolean local;

    public class_3222(MinecraftServer server, String name, int permissionLevel, boolean local) {
        // No entity type is given, while every Minecraft player has the player type.
        super(null, server.world);
        this.field_13995 = server;
        this.name = name;
        this.permissionLevel = permissionLevel;
        this.local = local;
        method_5808(0, 64, 0, 0, 0);
    }

    public class_3218 method_51469() {
        return field_13995.world;
    }

    public boolean method_5687(int level) {
        return permissionLevel >= level;
    }
}
