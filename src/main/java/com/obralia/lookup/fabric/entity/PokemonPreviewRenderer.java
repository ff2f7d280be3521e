/*
 * Draws a PokemonPreviewEntity by handing its wrapped PokemonEntity to the renderer the game holds
 * for that entity, cast to Cobblemon's PokemonRenderer. The texture comes from Cobblemon's model
 * repository, keyed by the wrapped Pokemon's species identifier and the client delegate.
 */
package com.obralia.lookup.fabric.entity;

import com.cobblemon.mod.common.client.render.models.blockbench.repository.VaryingModelRepository;
import com.cobblemon.mod.common.client.render.pokemon.PokemonRenderer;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;

import org.jetbrains.annotations.NotNull;

public class PokemonPreviewRenderer extends class_927<PokemonPreviewEntity, PosablePokemonPreviewEntityModel<PokemonPreviewEntity>> {

    public PokemonPreviewRenderer(class_5617.class_5618 context) {
        super(context, new PosablePokemonPreviewEntityModel<>(), 0.5F);
    }

    @NotNull
    @Override
    public class_2960 method_3931(PokemonPreviewEntity entity) {
        return VaryingModelRepository.INSTANCE.getTexture(
                entity.getPokemon().getSpecies().resourceIdentifier,
                entity.getDelegate());
    }

    @Override
    public void method_4054(PokemonPreviewEntity entity, float yaw, float partialTicks,
                              class_4587 poseStack, class_4597 buffer, int packedLight) {
        // The cast assumes the wrapped entity's renderer is a PokemonRenderer. This lookup sits
        // outside the try, so a failure here is not swallowed.
        PokemonRenderer renderer = (PokemonRenderer)
                class_310.method_1551().method_1561().method_3953(entity.getPokemonEntity());
        poseStack.method_22903();
        try {
            renderer.render(entity.getPokemonEntity(), yaw, partialTicks, poseStack, buffer, packedLight);
        } catch (Throwable ignored) {
            // Rendering errors are swallowed so the preview is simply skipped for this frame.
        } finally {
            // Runs even when rendering throws, which keeps the pose stack balanced with the call
            // made before the try.
            poseStack.method_22909();
        }
    }
}
