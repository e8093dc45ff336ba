/*
 * Turns activity start and stop callbacks into foreground and background switches. An Application
 * registers lifecycleCallbacks, and listeners join through addListener. Each switch is passed to
 * every listener with the current wall-clock time. The started-activity count is the only state
 * the callbacks share, so the callbacks must be registered before any activity starts for the
 * count to match.
 */
package app.monitor.appswitch

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import app.monitor.listener.AppSwitchListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Counts started activities; the first start is a switch to the foreground, the last stop a switch
 * to the background. Listeners are told on the main thread.
 */
object AppSwitchMonitor {
    var startTime: Long = 0L

    /**
     * Where AppSwitchListeners.DEFAULT writes its switch times; while this is null, that listener
     * skips every switch.
     */
    var prefs: SharedPreferences? = null

    private val listeners = CopyOnWriteArrayList<AppSwitchListener>()

    private var startedActivities = 0

    fun addListener(listener: AppSwitchListener) {
        // addIfAbsent keeps a listener from being told twice when it is added again.
        listeners.addIfAbsent(listener)
    }

    private fun notifySwitch(foreground: Boolean) {
        val now = System.currentTimeMillis()
        for (listener in listeners) listener.onAppSwitch(foreground, now)
    }

    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Post-increment compares the old count, so only going from 0 to 1 is a foreground
                // switch; a second activity starting (1 to 2) tells no one.
                if (startedActivities++ == 0) notifySwitch(true)
            }

            override fun onActivityStopped(activity: Activity) {
                // Pre-decrement compares the new count, so only the stop that reaches 0 is a
                // background switch; a handover where the next activity starts before the old one
                // stops never reaches 0.
                if (--startedActivities == 0) notifySwitch(false)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        }
}
