// Stand-in for Minecraft's World: keeps its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    private final boolean client;
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    /**
     * Always adds and returns true, while Minecraft can refuse an entity, such as one with a
     * duplicate UUID, and return false.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        System.out.println("added " + entity);
        return true;
    }

    public void remove(class_1297 entity) {
        if (entities.remove(entity)) {
            System.out.println("removed " + entity);
        }
    }

    public <T extends class_1297> List<T> method_18467(Class<T> entityClass, class_238 box) {
        // Tests only each entity's position point, while Minecraft tests whether the entity's
        // bounding box meets the box.
        return entities.stream().filter(entityClass::isInstance).map(entityClass::cast)
                .filter(e -> box.contains(e.x, e.y, e.z)).toList();
    }
}
