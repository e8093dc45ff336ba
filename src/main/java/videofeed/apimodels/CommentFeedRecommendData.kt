package videofeed.apimodels

import com.evbevio.sharedapi.FeedDetail
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class CommentFeedRecommendData(
    val nextPageNo: Int,
    val cursor: String,
    val hasMore: Boolean,
    val list: List<FeedDetail>
)
