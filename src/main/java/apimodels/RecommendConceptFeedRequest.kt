package apimodels

import kotlinx.serialization.Serializable

/**
 * One page of a concept's recommended feeds. sessionId and cursor are left out until the server
 * has handed them back.
 */
@Serializable(with = RecommendConceptFeedRequestSerializer::class)
data class RecommendConceptFeedRequest(
    val pageNo: Int,
    val pageSize: Int,
    val sessionId: String? = null,
    val cursor: String? = null,
    val cond: CondContent2
)
