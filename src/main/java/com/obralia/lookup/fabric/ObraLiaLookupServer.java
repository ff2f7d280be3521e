package com.obralia.lookup.fabric;

import net.fabricmc.api.DedicatedServerModInitializer;

/**
 * Left empty: all shared setup lives in ObraLiaLookup.onInitialize().
 */
public class ObraLiaLookupServer implements DedicatedServerModInitializer {
    @Override
    public void onInitializeServer() {
    }
}
