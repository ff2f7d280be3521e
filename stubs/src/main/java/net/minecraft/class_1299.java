// Stand-in for Minecraft's EntityType: keeps the factory that makes its entities.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;

    private class_1299(class_4049<T> factory) {
        this.factory = factory;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        /**
         * Width and height are ignored here, while Minecraft's builder keeps them as the entity's
         * dimensions.
         */
        public class_1300<T> method_17687(float width, float height) {
            return this;
        }

        public class_1299<T> build() {
            return new class_1299<>(factory);
        }
    }
}
