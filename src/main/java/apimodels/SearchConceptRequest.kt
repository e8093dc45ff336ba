/*
 * Paged concept search request with an optional cursor, null by default, and a keyword condition.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable(with = SearchConceptRequestSerializer::class)
data class SearchConceptRequest(
    val pageNo: Int,
    val pageSize: Int,
    val cursor: String? = null,
    val cond: CondContent
)
