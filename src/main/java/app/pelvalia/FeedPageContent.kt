package app.pelvalia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import app.feed7.CommentPanelController
import app.feed7.DialogController
import composebridge.composeIn
import org.koin.compose.koinInject

/**
 * One page of the feed page's pager (page index, composer, changed), drawn by the page slot
 * (VideoItemSlot, then videoPageView): the selected video plays while [isPlaying]; its comment
 * button opens the comment panel. A page past the end of [videos] is an empty box.
 */
class FeedPageContent(
    private val videos: State<*>,
    private val controller: FeedController,
    private val isPlaying: Boolean,
    @Suppress("unused") private val dialog: DialogController,
    private val source: String,
    private val labels: FeedLabels?,
    private val viewModel: SingleVideoFeedViewModel,
    @Suppress("unused") private val refreshing: State<*>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(page: Any?, composer: Any?, changed: Any?): Any? {
        composeIn((composer as t_2).real, 0) { VideoPage(page as Int) }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun VideoPage(page: Int) {
        val items = videos as State<List<VideoItem>>
        val item = items.value.getOrNull(page)
        if (item == null) {
            Box(Modifier.fillMaxSize())
            return
        }
        val comments = koinInject<CommentPanelController>()
        val index = remember { mutableStateOf(controller.currentIndex) }
        index.value = controller.currentIndex
        val trace = rememberUpdatedState(viewModel.recTrace)
        val callbacks = FeedCallbacks(isPlaying) { video -> comments.openCommentPanel(video.feedId, video.locateCommentId, video.isRemixEnabled) }
        VideoItemSlot(items, index, true, callbacks, source, labels, viewModel, trace).invoke(item, page)
    }
}
