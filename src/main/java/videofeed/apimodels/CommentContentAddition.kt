/*
 * Serializable pairing of a feed id with its video content; an absent playCount decodes as null.
 */
package videofeed.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.videofeed.apimodels.CommentContentAddition")
data class CommentContentAddition(
    val feedId: String,
    val video: FeedVideoContent,
    val playCount: Long? = null
)
