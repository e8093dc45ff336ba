/*
 * Serializable video metadata whose width and height use the serial names w and h.
 */
package videofeed.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedVideoContent(
    val url: String,
    val cover: String,
    val duration: Int,
    @SerialName("w") val width: Int,
    @SerialName("h") val height: Int,
) {
    companion object
}
