package analytics

/** A feed was deleted (FeedActionCoroutine); the lists showing it drop it. */
data class FeedDeleted(val feedId: String) : FeedEvent()

/** A feed was published; the lists showing it refresh. */
data class FeedPublished(val feedId: String) : FeedEvent()

/** A feed left a list (moved or made private); the lists showing it drop it. */
data class FeedRemoved(val feedId: String) : FeedEvent()

/** A feed was pinned or unpinned (FeedActionCoroutine); the lists showing it update its flag. */
data class FeedPinStatusChanged(val feedId: String, val isPinned: Boolean) : FeedEvent()
