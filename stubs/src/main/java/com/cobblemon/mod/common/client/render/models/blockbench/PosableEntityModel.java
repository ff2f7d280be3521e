// Stand-in for Cobblemon's PosableEntityModel: an entity model with a render context.
package com.cobblemon.mod.common.client.render.models.blockbench;

import com.cobblemon.mod.common.client.render.models.blockbench.repository.RenderContext;

import net.minecraft.class_1297;
import net.minecraft.class_583;

public class PosableEntityModel<T extends class_1297> extends class_583<T> {
    private final RenderContext context = new RenderContext();

    public RenderContext getContext() {
        return context;
    }

    /**
     * Only clears the context; Cobblemon also fills it from the entity.
     */
    public void setupEntityTypeContext(class_1297 entity) {
        context.clear();
    }
}
