package videofeed.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding uses the primary constructor, so all four fields must be present.
 */
@Serializable
@SerialName("com.evbevio.videofeed.apimodels.CommentMedia")
data class CommentMedia(
    val type: Int,
    val url: String,
    val w: Int,
    val h: Int
) {
    // Media with only a URL; type and size start at zero.
    constructor(url: String) : this(0, url, 0, 0)
}
