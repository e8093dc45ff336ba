/*
 * Turns each UiEvent from the creation screen into user feedback: toasts, the onDone callback, or,
 * once generation starts, closing the screen and routing the current activity to main. Event types
 * not listed fall through with no effect.
 */
package app.creation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import app.callbacks2.ZeroArgCallback
import app.host.ActivityHolder
import app.media2.EventChannelHolder
import app.media2.StateHolder
import app.navigation.NavigationController

class GenerateResultHandler(private val context: Context, private val anchorView: View, private val viewModel: CreationViewModel, private val submitState: StateHolder, private val tracker: EventChannelHolder, private val navController: NavigationController, private val onDone: ZeroArgCallback) {
    fun handle(result: UiEvent) {
        when (result) {
            is IdleEvent -> onDone.invoke()
            is ShowToast -> Toast.makeText(context, result.message, 0).show()
            is ShowFeedEvent -> {
                // A duration of 0 is Toast.LENGTH_SHORT, as for every toast here.
                Toast.makeText(context, "视频生成中，请前往草稿箱查看", 0).show()
                onDone.invoke()
            }
            is GenerationStartedEvent -> {
                Toast.makeText(context, "视频生成中，请前往草稿箱查看", 0).show()
                closeAndHideKeyboard(viewModel, navController, anchorView)
                // When no activity is held, navigation is skipped but the tracker and submit state
                // below are still updated.
                val activity = ActivityHolder.current?.get()
                if (activity != null) {
                    val openMain = { activity.openRoute("main") }
                    // Navigation has to run on the main thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        openMain()
                    } else {
                        Handler(Looper.getMainLooper()).post { openMain() }
                    }
                }
                tracker.setValue(3)
                // Marked loading after navigation is requested; an already true flag is not
                // written again.
                if (!submitState.isLoading.value) {
                    submitState.isLoading.value = true
                }
            }
        }
    }
}
