/*
 * Value type pairing a feed id with its starting play count, as a FeedStat.
 */
package feed

data class PlayCount(
    val feedId: String,
    val initialCount: Long
) : FeedStat
