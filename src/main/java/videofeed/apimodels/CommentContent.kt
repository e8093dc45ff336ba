package videofeed.apimodels

import kotlinx.serialization.Serializable

/**
 * text is required; medias may be absent or null on decode.
 */
@Serializable
data class CommentContent(
    val text: String,
    val medias: List<CommentContentAddition>? = null,
)
