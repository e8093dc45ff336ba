package app.tasks

import app.analytics2.SolarAnalytics
import com.reyun.solar.engine.SolarEngineManager

/**
 * Work posted to the main thread with a delay, chosen by [kind]. Kind 26 runs after SolarEngine
 * has started: its device id becomes the global property "reyun_device_id" of QT and SensorsData.
 */
class DelayedRunnable(
    private val kind: Int,
    private val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            26 -> {
                val solarAnalytics = target as SolarAnalytics
                val deviceId = SolarEngineManager.getInstance().distinctId
                if (!deviceId.isNullOrEmpty()) {
                    solarAnalytics.config.registerGlobalProps(mapOf("reyun_device_id" to deviceId))
                }
            }
        }
    }
}
