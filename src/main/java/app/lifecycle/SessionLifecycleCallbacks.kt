/*
 * Keeps a count of started activities in AdapterFactory to tell foreground from background. The
 * first start from zero starts a session with the default timeout. The stop that brings the count
 * back to zero marks background, cancels the timer, dispatches event 1 and replaces sessionId. A
 * destroy seen while the count is zero dispatches event 2.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.UUID

import app.settings2.ConfigDefaults

import app.session.AdapterFactory

class SessionLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        val tracker = AdapterFactory.instance
        // With activities A and B, A's start (0 to 1) starts a session, but B's start (1 to 2)
        // does not.
        val wasInBackground = AdapterFactory.activityCount == 0
        AdapterFactory.activityCount += 1
        AdapterFactory.isInBackground = false
        if (wasInBackground) {
            tracker.startSession(ConfigDefaults.DEFAULT_TIMEOUT_MS)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        AdapterFactory.activityCount -= 1
        if (AdapterFactory.activityCount == 0) {
            AdapterFactory.isInBackground = true
            AdapterFactory.timer?.cancel()

            AdapterFactory.dispatch(
                AdapterFactory.buildEvent(1)
            )

            // Fresh session id for the next start
            AdapterFactory.sessionId = UUID.randomUUID().toString()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (AdapterFactory.activityCount == 0) {
            AdapterFactory.dispatch(
                AdapterFactory.buildEvent(2)
            )
        }
    }

}
