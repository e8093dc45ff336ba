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

    /**
     * A list holding just [item].
     */
    @JvmStatic
    fun <T> wrapInList(item: T): List<T> = listOf(item)
}
