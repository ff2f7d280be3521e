// Stand-in for Minecraft's MobEntity (and LivingEntity): mob flags and default attributes.
package net.minecraft;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1308 extends class_1297 {
    public boolean canPickUpLoot = true, persistent, aiDisabled;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (!FabricDefaultAttributeRegistry.ATTRIBUTES.containsKey(type)) {
            throw new IllegalStateException("No default attributes for " + class_7923.field_41177.getId(type));
        }
    }

    /**
     * Gives an empty builder here, while Minecraft's adds the base mob attributes such as follow
     * range.
     */
    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133();
    }

    public boolean method_5939(class_1799 stack) {
        return true;
    }

    public void method_5952(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    public void method_5971() {
        persistent = true;
    }

    public void method_5977(boolean aiDisabled) {
        this.aiDisabled = aiDisabled;
    }
}
