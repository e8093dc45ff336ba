package videofeed.apimodels

import kotlinx.serialization.Serializable

/**
 * All five fields lack defaults, so decoding fails when any is absent.
 */
@Serializable
data class FeedVideoContent(
    val url: String,
    val cover: String,
    val duration: Int,
    val w: Int,
    val h: Int
) {
    companion object
}
