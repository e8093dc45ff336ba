package app.pelvalia

/** The load state of a video feed: loading, loaded, or failed with a message. */
sealed class SingleVideoFeedState

object FeedLoading : SingleVideoFeedState()

object FeedSuccess : SingleVideoFeedState()

data class FeedError(val message: String) : SingleVideoFeedState()

/** A feed that has loaded and holds no videos (the following page then shows its end screen). */
object EmptyState : SingleVideoFeedState()
