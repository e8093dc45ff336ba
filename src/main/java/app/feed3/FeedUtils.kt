package app.feed3

/**
 * Process-wide flags and helpers of the start code.
 */
object FeedUtils {
    /**
     * Set once the OceanEngine launch event has been started.
     */
    @JvmField
    @Volatile
    var initialized: Boolean = false
}
