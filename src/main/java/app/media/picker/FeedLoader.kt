package app.media.picker

/**
 * Process-wide flags of the start code.
 */
object FeedLoader {
    /**
     * Set once JPushInterface.init has returned without throwing.
     */
    @JvmField
    @Volatile
    var jpushInitialized: Boolean = false
}
