// Stand-in for Minecraft's Entity, with the attachments Fabric API adds to it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public abstract class class_1297 {
    private static int nextId;
    public int id = ++nextId;
    public final class_1299<?> type;
    private final class_1937 world;
    public double x, y, z;
    public float yaw, field_6283, field_6241;
    public boolean field_5960, noGravity;
    protected final class_2945 field_6011;
    public final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23321() {
        return z;
    }

    public int method_5628() {
        return id;
    }

    public boolean method_5679(class_1282 damageSource) {
        return false;
    }

    public boolean method_30948() {
        return false;
    }

    /**
     * Does nothing here, while Minecraft's tick runs the entity's base update.
     */
    public void method_5773() {
    }

    /**
     * The pitch is ignored here, while Minecraft stores it too.
     */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
    }

    public class_2945 method_5841() {
        return field_6011;
    }

    public void method_31472() {
        world.remove(this);
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void method_5847(float headYaw) {
        field_6241 = headYaw;
    }

    public void method_5636(float bodyYaw) {
        field_6283 = bodyYaw;
    }

    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrCreate(AttachmentType<A> type) {
        return (A) attachments.computeIfAbsent(type, t -> type.initializer().get());
    }

    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) attachments.put(type, value);
    }

    @Override
    public String toString() {
        return "#" + id + " " + class_7923.field_41177.getId(type) + " at (" + x + ", " + y + ", " + z + ") yaw "
                + field_6283 + " data " + field_6011;
    }
}
