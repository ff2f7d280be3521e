/*
 * Registers one entity type, POKEMON_PREVIEW, under this mod's id with the name pokemon_preview,
 * built from PokemonPreviewEntity::new with a 1.0 by 1.0 size.
 */
package com.obralia.lookup.fabric.entity;

import static com.obralia.lookup.fabric.ObraLiaLookup.MOD_ID;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntities {

    public static final class_1299<PokemonPreviewEntity> POKEMON_PREVIEW = class_2378.method_10230(
            class_7923.field_41177, class_2960.method_60655(MOD_ID, "pokemon_preview"),
            class_1299.class_1300.method_5903(PokemonPreviewEntity::new, class_1311.field_17715)
                    .method_17687(1.0f, 1.0f).build());

    /**
     * The body is empty, so a call only makes the class load, and loading runs the static
     * registration above.
     */
    public static void init() {
    }
}
