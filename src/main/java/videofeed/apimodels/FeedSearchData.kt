package videofeed.apimodels

import com.evbevio.sharedapi.FeedDetail
import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so each key must appear in the input.
 */
@Serializable
data class FeedSearchData(
    val list: List<FeedDetail>,
    val sessionId: String,
    val cursor: String,
    val hasMore: Boolean,
    val nextPageNo: Int
)
