/*
 * Holds one client-wide class_2960 model in static state, which getModel returns as null until a
 * setter runs.
 */
package com.obralia.lookup.fabric.client;

import net.minecraft.class_2960;

public class ClientPlayerModelData {

    private static class_2960 MODEL;

    public static class_2960 getModel() {
        return MODEL;
    }

    public static void setModel(class_2960 model) {
        MODEL = model;
    }

    /**
     * Parses the text with class_2960.method_60654 and then stores it in the same field.
     */
    public static void setModel(String model) {
        setModel(class_2960.method_60654(model));
    }
}
