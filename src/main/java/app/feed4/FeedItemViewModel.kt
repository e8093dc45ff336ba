/*
 * Holds the shared counters for one FeedDetail. At construction it obtains like, comment, share
 * and remix state from named Koin stores, keyed by the feed id and seeded from the item's counts.
 * All injection goes through the Koin returned by MessageUi. FeedActionRunnable uses its item,
 * remixService and shareService, and postVideoCard sends the item as a one-entry request over the
 * UI event sender.
 */
package app.feed4

import androidx.lifecycle.ViewModel
import analytics.LikeListPager
import analytics.LikeListRequest
import app.counter.CounterStore
import app.counter.TimestampStateHolder
import app.feed3.FeedUtils
import app.share5.ShareController
import app.toggle.ToggleCount
import app.toggle.ToggleEntry
import app.toggle.ToggleRepository
import app.ui4.MessageUi
import com.evbevio.sharedapi.FeedDetail
import app.ui.event.UiEventSender
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.component.injectOrNull
import org.koin.core.qualifier.named
import drafts.DraftHolder

class FeedItemViewModel(val item: FeedDetail) : ViewModel(), KoinComponent {
    private val likeCenter: ToggleRepository by inject(named("likeCenter"))
    private val commentCenter: CounterStore by inject(named("comment"))
    private val shareCenter: CounterStore by inject(named("share"))
    private val remixCenter: CounterStore by inject(named("remix"))
    private val playerController: PlayerController? by injectOrNull()
    val shareService: ShareController? by injectOrNull()
    private val eventBus: UiEventSender by inject()
    val remixService: DraftHolder by inject()
    /**
     * Initializing this reads likeCenter, so that injection happens during construction. The like
     * starts active only when likeStatus equals 1, and null counts as inactive.
     */
    val likeState: ToggleEntry = likeCenter.obtain(
        key = item.feedId,
        defaultState = ToggleCount(
            isActive = item.like.likeStatus?.let { it == 1 } ?: false,
            baseCount = item.like.belikeCount
        )
    )
    val commentState: TimestampStateHolder = commentCenter.obtain(key = item.feedId, initialValue = item.comment.commentCount)
    /**
     * A null counter seeds both share and remix with 0.
     */
    val shareState: TimestampStateHolder = shareCenter.obtain(
        key = item.feedId,
        initialValue = item.counter?.shareCount ?: 0L
    )
    val remixState: TimestampStateHolder = remixCenter.obtain(
        key = item.feedId,
        initialValue = item.counter?.remixCount ?: 0L
    )

    override fun getKoin(): Koin = MessageUi.getKoin()

    fun postVideoCard() {
        // The request's feedId is the fixed tag VideoCard, not the item's id.
        val request = LikeListRequest(
            feedId = "VideoCard",
            feeds = LikeListPager(
                items = FeedUtils.singletonListOf<FeedDetail>(item),
                loadMore = null,
                uiMessage = false,
                errorInfo = null,
                error = null
            ),
            autoComment = 0,
        )
        eventBus.send(
            payload = request
        )
    }
}
