package apimodels

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The list elements are Contextual, so their serializer must come from the serializers module.
 */
@Serializable()
data class RecommendConceptData(
    val cursor: String? = null,
    val hasMore: Boolean,
    val nextPageNo: Int,
    val list: List<@Contextual Any>
)
