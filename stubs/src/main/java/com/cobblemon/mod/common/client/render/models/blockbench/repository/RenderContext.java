// Stand-in for Cobblemon's RenderContext: values kept by key for one render.
package com.cobblemon.mod.common.client.render.models.blockbench.repository;

import java.util.HashMap;

/**
 * Keys are plain strings here, unlike Cobblemon's typed context keys.
 */
public class RenderContext extends HashMap<String, Object> {
    public static class Companion {
        public static String getSCALE() {
            return "scale";
        }

        public static String getSPECIES() {
            return "species";
        }

        public static String getASPECTS() {
            return "aspects";
        }

        public static String getTEXTURE() {
            return "texture";
        }
    }
}
