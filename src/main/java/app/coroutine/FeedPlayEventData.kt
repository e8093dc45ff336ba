/*
 * Serializable event pairing a tag string, written under key tp, with a FeedPlayData payload; the
 * one-argument constructor fixes the tag to feed_play.
 */
package app.coroutine

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.videofeed.features.singlevideofeed.pageview.FeedPlayEventData")
data class FeedPlayEventData(
    @SerialName("tp")
    val tp: String,
    val data: FeedPlayData
) {
    constructor(data: FeedPlayData) : this("feed_play", data)
}
