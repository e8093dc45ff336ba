package app.onboarding

import android.content.Context
import android.widget.Toast
import app.publish.PublishEvent
import descriptioneditor.ui.ShowToast
import kotlin.coroutines.Continuation

/**
 * The event actions that need a context (SuspendWorker kind 17 collects the editor's events with
 * kind 1): kind 1 shows a ShowToast's message and hands a PublishEvent to publishSideEffect.
 */
class ContextTask(
    @JvmField val context: Context,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        when (event) {
            is ShowToast -> Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            is PublishEvent -> publishSideEffect(context)(event)
        }
    }
}
