/*
 * Paging request of page number, page size and optional cursor, encoded by
 * FollowMyConceptListRequestSerializer.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable(with = FollowMyConceptListRequestSerializer::class)
data class FollowMyConceptListRequest(
    val pageNo: Int,
    val pageSize: Int,
    val cursor: String? = null
)
