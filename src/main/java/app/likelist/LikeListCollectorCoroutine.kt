/*
 * Acts as a suspend lambda whose `kind` picks one job for the view model. Kinds 0–2 collect the
 * `items`, `hasMore` and load-state flows of `commentSource` into the matching `LikeListCollector`
 * kinds. Kind 3 loads the next page, 4 and 5 call `fetchList` with a differing second flag, and
 * any other kind listens to `FeedEventBus`.
 */
package app.likelist

import app.feed5.LoadState
import concept.ConceptEvent
import concept.FeedEventBus
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class LikeListCollectorCoroutine(
    private val viewModel: LikeListViewModel,
    private val kind: Int, // 0-2 collect source flows, 3-5 load the list, other=EventBus
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // `commentSource` must be set before kinds 0–2 are launched, or `!!` throws.
            0 -> viewModel.commentSource!!.items.collect(LikeListCollector<Any>(viewModel, 0))
            1 -> viewModel.commentSource!!.hasMore.collect(LikeListCollector<Boolean>(viewModel, 1))
            2 -> viewModel.commentSource!!.loadStateFlow.collect(LikeListCollector<LoadState>(viewModel, 2))
            3 -> viewModel.refreshIfIdle()
            4 -> viewModel.fetchList(true, true)
            5 -> viewModel.fetchList(true, false)
            else -> FeedEventBus.events.collect(LikeListCollector<ConceptEvent>(viewModel, 3))
        }
    }
}

/** LikeListViewModel.loadMore (Java, in compiled form): the next page, when idle and more remain. */
private suspend fun LikeListViewModel.refreshIfIdle(): Any? =
    suspendCoroutineUninterceptedOrReturn { LikeListViewModel.loadMore(this, it) }
