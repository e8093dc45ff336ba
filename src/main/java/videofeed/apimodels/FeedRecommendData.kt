package videofeed.apimodels

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * List items need a contextual serializer for Any registered; hasMore is required, others
 * optional.
 */
@Serializable
@SerialName("com.evbevio.videofeed.apimodels.FeedRecommendData")
data class FeedRecommendData(
    val list: List<@Contextual Any>,
    val cursor: String? = null,
    val hasMore: Boolean,
    val recTrace: RecTrace? = null
)
