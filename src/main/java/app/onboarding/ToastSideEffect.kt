/*
 * Builds suspend handlers that turn events into user feedback: each toast event shows a short
 * toast, and publish events either show a message or close the screen by popping the back stack of
 * the controller held in NavigationHelper.navControllerRef.
 */
package app.onboarding

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.compose.core.NavigationHelper
import app.publish.PublishCancelled
import app.publish.PublishEvent
import app.publish.PublishMessage
import app.publish.PublishSucceeded

internal fun toastSideEffect(context: Context): suspend (ShowToast) -> Unit = { event ->
    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
}

internal fun publishSideEffect(context: Context): suspend (PublishEvent) -> Unit = { event ->
    when (event) {
        is PublishMessage -> {
            Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
        }
        PublishCancelled -> {
            // When no controller is stored, or its reference returns null, the cancel is ignored.
            val navigator = NavigationHelper.navControllerRef?.get()
            if (navigator != null) {
                val goBack = { navigator.popBackStack() }
                // popBackStack must run on the main thread, so callers on other threads post it to
                // the main looper instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    goBack()
                } else {
                    Handler(Looper.getMainLooper()).post { goBack() }
                }
            }
        }
        PublishSucceeded -> {
            // Success shows a fixed toast first, then pops the back stack the same way as cancel.
            Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show()
            val navigator = NavigationHelper.navControllerRef?.get()
            if (navigator != null) {
                val goBack = { navigator.popBackStack() }
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    goBack()
                } else {
                    Handler(Looper.getMainLooper()).post { goBack() }
                }
            }
        }
    }
}
