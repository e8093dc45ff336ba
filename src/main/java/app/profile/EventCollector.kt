/*
 * Shows each collected event as a short toast, or for the login event navigates to the "login"
 * route. The mode fixed at construction decides which type every value is cast to: 0 for profile
 * UI events, 1 for refresh errors and any other number for session events, so the collected flow
 * must carry exactly that type. Navigation goes through the controller held by NavigationHelper
 * and always ends up running on the main looper.
 */
package app.profile

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.common.RefreshError
import app.compose.core.NavigationHelper
import app.session.SessionEvent
import app.util.postToHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows collected event messages as toasts; [mode] selects which event type is collected.
 */
internal class EventCollector(
    private val context: Context,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Only the ShowToast case produces output in this branch.
                when (val event = value as ProfileViewModel.UiEvent) {
                    is ProfileViewModel.UiEvent.ShowToast -> {
                        Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1 -> {
                val event = value as RefreshError
                Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            }
            else -> {
                when (val event = value as SessionEvent) {
                    is SessionEvent.ShowToast -> {
                        Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                    }
                    SessionEvent.NavigateToLogin -> {
                        // With no controller available the login event is dropped without any
                        // feedback.
                        val navController = NavigationHelper.navControllerRef?.get()
                        if (navController != null) {
                            val navigate = { navController.navigate("login") }
                            // Navigate directly on the main thread, otherwise post to it
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                navigate()
                            } else {
                                // The navigate lambda is handed to a main-looper handler, so from
                                // a background thread the navigation happens later, not before
                                // emit returns.
                                postToHandler(navigate, Handler(Looper.getMainLooper()))
                            }
                        }
                    }
                }
            }
        }
    }
}
