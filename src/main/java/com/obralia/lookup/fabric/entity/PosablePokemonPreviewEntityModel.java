/*
 * Fills the render context of a posable entity model from the Pokemon that a PokemonPreviewEntity
 * wraps, not from the entity itself. Scale, species identifier and aspects come from that Pokemon.
 * The texture comes from VaryingModelRepository, keyed by the same species and the entity's
 * delegate.
 */
package com.obralia.lookup.fabric.entity;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableEntityModel;
import com.cobblemon.mod.common.client.render.models.blockbench.repository.RenderContext;
import com.cobblemon.mod.common.client.render.models.blockbench.repository.VaryingModelRepository;

import net.minecraft.class_1297;

import org.jetbrains.annotations.Nullable;

public class PosablePokemonPreviewEntityModel<T extends PokemonPreviewEntity> extends PosableEntityModel<T> {

    @Override
    public void setupEntityTypeContext(@Nullable class_1297 entity) {
        // The base setup runs first, so the puts below come after anything it stores.
        super.setupEntityTypeContext(entity);

        // The check is false for null and for any other entity type, so those keep only the base
        // context.
        if (entity instanceof PokemonPreviewEntity previewEntity) {
            getContext().put(RenderContext.Companion.getSCALE(),
                    previewEntity.getPokemon().getSpecies().getBaseScale());
            getContext().put(RenderContext.Companion.getSPECIES(),
                    previewEntity.getPokemon().getSpecies().resourceIdentifier);
            getContext().put(RenderContext.Companion.getASPECTS(), previewEntity.getPokemon().getAspects());

            // As in method_3931 in the renderer, the texture is looked up by the wrapped Pokemon's
            // species.
            var texture = VaryingModelRepository.INSTANCE
                    .getTexture(previewEntity.getPokemon().getSpecies().resourceIdentifier, previewEntity.getDelegate());

            // This stores the texture under the TEXTURE key next to the species it was looked up
            // by.
            getContext().put(RenderContext.Companion.getTEXTURE(), texture);
        }
    }
}
