// Stands in for androidx.activity.EdgeToEdge's file state (renamed): the default scrims and the
// implementation chosen once per process.
package app.edge

import androidx.activity.EdgeToEdge

object EdgeToEdgeConfig {
    val defaultLightScrim: Int get() = EdgeToEdge.getDefaultLightScrim()

    val defaultDarkScrim: Int get() = EdgeToEdge.getDefaultDarkScrim()

    var impl: EdgeToEdgeImpl? = null
}
