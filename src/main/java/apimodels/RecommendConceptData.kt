package apimodels

import com.evbevio.sharedapi.ConceptDetail

import kotlinx.serialization.Serializable

/**
 * The recommended concepts of one page, each a ConceptDetail.
 */
@Serializable()
data class RecommendConceptData(
    val cursor: String? = null,
    val hasMore: Boolean,
    val nextPageNo: Int,
    val list: List<ConceptDetail>
)
