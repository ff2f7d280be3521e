// Stand-in for Minecraft's EntityRenderDispatcher: one renderer per entity type, made by its registered factory.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_898 {
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        return (class_897<? super T>) renderers.computeIfAbsent(entity.type,
                type -> EntityRendererRegistry.FACTORIES.get(type).create(new class_5617.class_5618()));
    }
}
