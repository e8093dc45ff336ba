// Stands in for the SolarEngine SDK (com.reyun.solar.engine.SolarEngineManager). With no
// attribution server here, initialize reports success (code 0) and no attribution follows.
package com.reyun.solar.engine;

import android.content.Context;

public class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();
    private String appKey;
    private SolarEngineConfig config;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context, String key) {
        this.appKey = key;
    }

    public void initialize(Context context, String key, SolarEngineConfig engineConfig, OnInitializationCallback callback) {
        this.appKey = key;
        this.config = engineConfig;
        callback.onInitializationCompleted(0);
    }
}
