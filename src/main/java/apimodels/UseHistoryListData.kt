package apimodels

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Unlike RecommendConceptData, cursor here is required and cannot be null.
 */
@Serializable()
data class UseHistoryListData(
    val cursor: String,
    val hasMore: Boolean,
    val nextPageNo: Int,
    val list: List<@Contextual Any>
)
