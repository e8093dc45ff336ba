package app.monitor.config

/**
 * Settings of the start monitor. With [enabled] off, no prewarm thread is started.
 */
class MonitorConfig {
    var enabled: Boolean = true
}
