package app.feed

import app.home.ui.LoadState
import app.home.ui.PageTracker
import app.pelvalia.SingleVideoFeedViewModel
import app.player.session.PlayerCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation

/**
 * The feed page's source effect: each refresh the home sends for this [source] (the tracker's
 * events, e.g. a tap on the selected tab) pauses playback, marks the refresh triggered, goes back
 * to the first video and reloads the feed. [kind] is the R8 group index (13).
 */
class FeedSourceEffect(
    private val tracker: PageTracker,
    private val source: String,
    private val player: PlayerCoordinator,
    private val viewModel: SingleVideoFeedViewModel,
    @Suppress("unused") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.eventFlow.filter { it == source }.collect {
            player.pauseCurrentPlaying()
            if ((tracker.triggerState.value as Map<*, *>)[source] == LoadState.ThresholdReached) tracker.markTriggered(source)
            viewModel.index.value = 0
            viewModel.refresh()
        }
    }
}
