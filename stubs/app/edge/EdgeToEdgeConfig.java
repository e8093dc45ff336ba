// Stands in for androidx.activity.EdgeToEdge's file state (renamed): the default scrims and the
// implementation chosen once per process.
package app.edge;

import androidx.activity.EdgeToEdge;

public final class EdgeToEdgeConfig {
    public static final int defaultLightScrim = EdgeToEdge.getDefaultLightScrim();
    public static final int defaultDarkScrim = EdgeToEdge.getDefaultDarkScrim();
    public static EdgeToEdgeImpl impl;

    private EdgeToEdgeConfig() {
    }
}
