/*
 * Holds one page of concept search results with a cursor, a hasMore flag and the next page number.
 * Each list entry is typed Any and is read or written by ConceptSerializer.
 */
package apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SearchConceptDataSerializer::class)
data class SearchConceptData(
    @SerialName("cursor") val cursor: String,
    @SerialName("hasMore") val hasMore: Boolean,
    @SerialName("nextPageNo") val nextPageNo: Int,
    @SerialName("list") val list: List<@Serializable(with = ConceptSerializer::class) Any>
) {
    companion object {
        // Serializers of the properties by index, created on first use
        val typeSerializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls<Lazy<KSerializer<*>>>(4).apply {
            // Index 3 matches list. The list serializer wraps ConceptSerializer and is built on
            // first access.
            this[3] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ConceptSerializer) }
        }
    }
}
