// Stands in for the SolarEngine SDK's settings (com.reyun.solar.engine.SolarEngineConfig).
package com.reyun.solar.engine;

/**
 * Builds with only the debug flag; the listener is set afterwards.
 */
public class SolarEngineConfig {
    public final boolean debugModel;
    public OnAttributionListener attributionListener;

    private SolarEngineConfig(boolean debugModel) {
        this.debugModel = debugModel;
    }

    public void setOnAttributionListener(OnAttributionListener listener) {
        this.attributionListener = listener;
    }

    public static class Builder {
        private boolean debugModel;

        public Builder isDebugModel(boolean debug) {
            this.debugModel = debug;
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig(debugModel);
        }
    }
}
