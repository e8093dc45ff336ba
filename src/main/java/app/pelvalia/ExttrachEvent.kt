package app.pelvalia

import analytics.FeedEvent
import com.evbevio.sharedapi.FeedDetail

/** The work events a single-video feed follows on Analytics.events: deleted, or its info changed. */
sealed class ExttrachEvent : FeedEvent() {
    data class DeleteWork(val feed: FeedDetail) : ExttrachEvent()

    data class WorkInfoChanged(val feed: FeedDetail) : ExttrachEvent()
}
