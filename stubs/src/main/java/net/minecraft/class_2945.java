// Stand-in for Minecraft's DataTracker: the values an entity declared in method_5693.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    public final Map<class_2940<?>, Object> entries;

    private class_2945(Map<class_2940<?>, Object> entries) {
        this.entries = entries;
    }

    public static <T> class_2940<T> method_12791(Class<?> entityClass, class_2941<T> handler) {
        // Ids come from one counter shared by all classes, while Minecraft counts them per entity
        // class, continuing from its superclass.
        return new class_2940<>(nextId++);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!entries.containsKey(key)) {
            throw new IllegalArgumentException("Tracked data " + key + " was not declared");
        }
        return (T) entries.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        method_12789(key);
        entries.put(key, value);
    }

    @Override
    public String toString() {
        return entries.values().toString();
    }

    public static class class_9222 {
        private final Map<class_2940<?>, Object> entries = new LinkedHashMap<>();

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            entries.put(key, value);
            return this;
        }

        public class_2945 build() {
            return new class_2945(entries);
        }
    }
}
