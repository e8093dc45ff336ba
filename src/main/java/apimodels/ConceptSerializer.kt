/*
 * Serializes search-page items by handing every call to ConceptDetail's generated serializer, so
 * an item typed as Any reads and writes the same JSON as a ConceptDetail.
 */
package apimodels

import com.evbevio.sharedapi.ConceptDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The items of a concept search page ([SearchConceptData.list]): each one a [ConceptDetail].
 */
object ConceptSerializer : KSerializer<Any> {
    /**
     * Reuses ConceptDetail's descriptor, so formats see its fields.
     */
    override val descriptor: SerialDescriptor = ConceptDetail.serializer().descriptor

    override fun deserialize(decoder: Decoder): Any = ConceptDetail.serializer().deserialize(decoder)

    /**
     * Any value that is not a ConceptDetail fails the cast.
     */
    override fun serialize(encoder: Encoder, value: Any) =
        ConceptDetail.serializer().serialize(encoder, value as ConceptDetail)
}
