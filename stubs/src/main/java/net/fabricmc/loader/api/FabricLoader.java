// Stand-in for Fabric Loader: the environment type and the config folder in the game folder (the working directory).
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public EnvType environmentType = EnvType.SERVER;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return environmentType;
    }

    public Path getConfigDir() {
        return Path.of("config");
    }
}
