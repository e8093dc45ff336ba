/*
 * Decoded page of AiVideoTask items; cursor, hasMore and list must be present when decoding, and
 * the other fields default to null.
 */
package apimodels4

import kotlinx.serialization.Serializable

@Serializable
data class AiVideoListData(
    val nextPageNo: Int? = null,
    val sessionId: String? = null,
    val cursor: String,
    val hasMore: Boolean,
    val hasCreating: Boolean? = null,
    val list: List<AiVideoTask>
)
