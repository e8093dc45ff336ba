package videofeed.apimodels

import com.evbevio.sharedapi.FeedDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * hasMore is required, the others optional.
 */
@Serializable
@SerialName("com.evbevio.videofeed.apimodels.FeedRecommendData")
data class FeedRecommendData(
    val list: List<FeedDetail>,
    val cursor: String? = null,
    val hasMore: Boolean,
    val recTrace: RecTrace? = null
)
