package app.actions

import androidx.compose.runtime.State
import app.feedui.Feed2Ui
import kotlin.coroutines.Continuation

/** Merged suspend lambdas (FlowAction); kind 13: each selection of the following tab goes to its feed with the captured state (CoroutineTask 19). */
class FlowAction(
    private val feed: Feed2Ui,
    private val state: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(tab: Any?) = feed.onTabSelected(state)
}
