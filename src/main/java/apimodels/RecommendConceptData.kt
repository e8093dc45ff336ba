package apimodels

import com.evbevio.sharedapi.ConceptDetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The recommended concepts of one page, each a ConceptDetail.
 */
@Serializable(with = RecommendConceptDataSerializer::class)
data class RecommendConceptData(
    val cursor: String? = null,
    val hasMore: Boolean,
    val nextPageNo: Int,
    val list: List<ConceptDetail>
) {
    companion object {
        /** Serializers of the properties by index (only the list's, index 3), which RecommendConceptDataSerializer reads. */
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, lazy { ListSerializer(ConceptDetail.serializer()) })
    }
}
