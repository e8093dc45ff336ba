package app.onboarding

import android.content.Context
import android.widget.Toast
import descriptioneditor.ui.ShowToast
import kotlin.coroutines.Continuation

/**
 * The event actions that need a context (SuspendWorker kind 17 collects the editor's events with
 * kind 1): kind 1 shows a ShowToast's message.
 */
class ContextTask(
    @JvmField val context: Context,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        if (event is ShowToast) {
            Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
        }
    }
}
