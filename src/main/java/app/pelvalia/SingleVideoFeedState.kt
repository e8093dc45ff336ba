package app.pelvalia

/** The load state of a video feed: loading, loaded, or failed with a message. */
sealed class SingleVideoFeedState

object FeedLoading : SingleVideoFeedState()

object FeedSuccess : SingleVideoFeedState()

data class FeedError(val message: String) : SingleVideoFeedState()
