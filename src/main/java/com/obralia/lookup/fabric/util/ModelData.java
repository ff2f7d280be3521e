/*
 * Keeps a model string on player objects as a persistent attachment under MODEL_ID, which is
 * copied across death and starts at DEFAULT_MODEL; getModel and setModel are the read and write
 * paths.
 */
package com.obralia.lookup.fabric.util;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ModelData {

    public static final String DEFAULT_MODEL = "cobblemon:substitute";

    public static final AttachmentType<String> MODEL_ID =
            AttachmentRegistry.create(
                    class_2960.method_60655("obralia-lookup", "model_id"),
                    builder -> builder
                            .persistent(Codec.STRING)
                            .copyOnDeath()
                            .initializer(() -> DEFAULT_MODEL)
            );

    /**
     * The body is empty, but calling it forces this class to load, so the static initializer
     * creates MODEL_ID.
     */
    public static void init() {
    }

    public static String getModel(class_3222 player) {
        return player.getAttachedOrCreate(MODEL_ID);
    }

    public static void setModel(class_3222 player, String model) {
        player.setAttached(MODEL_ID, model);
    }
}
