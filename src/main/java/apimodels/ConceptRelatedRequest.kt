/*
 * Holds a list of CondContent2 entries and exposes the list serializer that its custom serializer
 * reads.
 */
package apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Encoding goes through ConceptRelatedRequestSerializer rather than a generated serializer.
 */
@Serializable(with = ConceptRelatedRequestSerializer::class)
data class ConceptRelatedRequest(
    val atConcepts: List<CondContent2>
) {
    companion object {
        /** The serializer of atConcepts, which ConceptRelatedRequestSerializer reads. */
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(CondContent2.serializer()) })
    }
}
