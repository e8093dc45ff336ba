package app.monitor

import app.monitor.config.MonitorConfig

/**
 * Start-time state of the process: when the application started (-1 until then) and whether the
 * prewarm thread was started.
 */
object StartupMonitor {
    var config: MonitorConfig = MonitorConfig()

    @Volatile
    var startTime: Long = -1L

    @Volatile
    var prewarmStarted: Boolean = false
}
