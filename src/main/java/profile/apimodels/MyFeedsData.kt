package profile.apimodels

import kotlinx.serialization.Serializable

/**
 * No field has a default, so all four must be present when decoding.
 */
@Serializable
data class MyFeedsData(
    val list: List<Any>,
    val cursor: String,
    val hasMore: Boolean,
    val nextPageNo: Int
)
