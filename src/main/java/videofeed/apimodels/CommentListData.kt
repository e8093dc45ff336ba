package videofeed.apimodels

import kotlinx.serialization.Serializable

/**
 * No field has a default; missing cursor or hasMore fails decoding.
 */
@Serializable
data class CommentListData(
    val nextPageNo: Int,
    val cursor: String,
    val hasMore: Boolean,
    val list: List<CommentContent>,
)
