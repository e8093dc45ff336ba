package app.monitor.listener

import app.monitor.appswitch.AppSwitchMonitor

/**
 * Told when the app goes to the foreground or to the background.
 */
fun interface AppSwitchListener {
    fun onAppSwitch(foreground: Boolean, timeMillis: Long)
}

object AppSwitchListeners {
    /**
     * Stores the time of the last switch each way and counts the foreground entries.
     */
    @JvmField
    val DEFAULT = AppSwitchListener { foreground, timeMillis ->
        val prefs = AppSwitchMonitor.prefs ?: return@AppSwitchListener
        val editor = prefs.edit()
        if (foreground) {
            editor.putLong("last_foreground_time", timeMillis)
            editor.putInt("foreground_count", prefs.getInt("foreground_count", 0) + 1)
        } else {
            editor.putLong("last_background_time", timeMillis)
        }
        editor.apply()
    }
}
