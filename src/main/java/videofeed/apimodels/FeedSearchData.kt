package videofeed.apimodels

import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so each key must appear in the input.
 */
@Serializable
data class FeedSearchData(
    val list: List<FeedListItemInfo>,
    val sessionId: String,
    val cursor: String,
    val hasMore: Boolean,
    val nextPageNo: Int
)
