/*
 * Starts navigation to the publish/creation route by taking the reference held by NavigationHelper
 * and handing it to a FollowGuardAction. Kind 0 passes true, and any other kind passes false. When
 * no reference is available nothing happens, and Unit is still returned.
 */
package app.feed

import android.os.Handler
import android.os.Looper
import app.callbacks2.ZeroArgCallback
import app.compose.FollowGuardAction
import app.compose.core.NavigationHelper
import app.model.VideoShareTarget
import n7.y_2 as ActivityRef

class PublishCreationAction(
    val owner: VideoShareTarget,
    val kind: Int,
) : ZeroArgCallback {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val activityRef = NavigationHelper.navControllerRef?.get() as ActivityRef?
                if (activityRef != null) {
                    val dispatch = FollowGuardAction(activityRef, "publish/creation", true)
                    // Navigation has to run on the main thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        dispatch.invoke()
                    } else {
                        // Off the main thread, the action is posted to a main-looper Handler, so
                        // invoke returns before the action runs.
                        Handler(Looper.getMainLooper()).post { dispatch.invoke() }
                    }
                }
                return Unit
            }
            else -> {
                val activityRef = NavigationHelper.navControllerRef?.get() as ActivityRef?
                if (activityRef != null) {
                    val dispatch = FollowGuardAction(activityRef, "publish/creation", false)
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        dispatch.invoke()
                    } else {
                        Handler(Looper.getMainLooper()).post { dispatch.invoke() }
                    }
                }
                return Unit
            }
        }
    }
}
