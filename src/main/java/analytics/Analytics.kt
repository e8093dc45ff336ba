package analytics

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's event bus for analytics and feed changes. Nothing is replayed; a full buffer drops
 * the event instead of holding up the sender.
 */
object Analytics {
    val events = MutableSharedFlow<FeedEvent>(extraBufferCapacity = 64)

    /**
     * Sends a custom event; [params] carry the "action" and its details.
     */
    fun track(params: Map<String, Any?>) {
        events.tryEmit(CustomEventParams(params))
    }

    /** Sends a feed change (FeedActionCoroutine: deleted, pin changed) to the lists that show the feed. */
    fun track(event: FeedEvent) {
        events.tryEmit(event)
    }

    /** The feed [feedId] left a list (not interested, moved in or out of a concept: DimensionMoveJob). */
    fun track(feedId: String) = track(FeedRemoved(feedId))

    /** The bus itself, as FeedActionCoroutine reaches it. */
    val instance: Analytics get() = this
}
