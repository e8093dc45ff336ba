package profile.apimodels

import com.evbevio.sharedapi.FeedDetail
import kotlinx.serialization.Serializable

/**
 * A page of feeds. No field has a default, so all four must be present when decoding.
 */
@Serializable(with = MyFeedsDataSerializer::class)
data class MyFeedsData(
    val list: List<FeedDetail>,
    val cursor: String,
    val hasMore: Boolean,
    val nextPageNo: Int
)
