// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package apimodels

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps ConceptRelatedRequest to a one-element structure named atConcepts. The element's serializer
 * is the first entry of ConceptRelatedRequest.childSerializers, read through .value, and
 * serialize, deserialize and childSerializers all use it.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ConceptRelatedRequestSerializer : GeneratedSerializer<ConceptRelatedRequest> {
    /**
     * Element index 0 is atConcepts. The indexes passed to the encode and decode calls below, and
     * the order in childSerializers, must match this list.
     */
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.ConceptRelatedRequest", this, 1).also {
        it.addElement("atConcepts")
    }

    override fun serialize(encoder: Encoder, value: ConceptRelatedRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ConceptRelatedRequest.childSerializers[0].value as SerializationStrategy<List<Any>>, value.atConcepts)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConceptRelatedRequest {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var atConcepts: List<Any>? = null

        // A decoder in sequential mode supplies the elements in declaration order without indexes,
        // so the single element is read directly and marked seen.
        if (composite.decodeSequentially()) {
            atConcepts = composite.decodeSerializableElement(descriptor, 0, ConceptRelatedRequest.childSerializers[0].value as DeserializationStrategy<List<Any>>, null)
            seen = 1
        } else {
            while (true) {
                // Keyed formats may deliver keys in any order or repeat them. A repeated
                // atConcepts is decoded again with the earlier value passed in, and any index
                // other than 0 or DECODE_DONE throws UnknownFieldException.
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> { atConcepts = composite.decodeSerializableElement(descriptor, 0, ConceptRelatedRequest.childSerializers[0].value as DeserializationStrategy<List<Any>>, atConcepts); seen = 1 }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        composite.endStructure(descriptor)
        // atConcepts is required
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, descriptor)
        // The casts only change the static type. atConcepts is non-null here because the bit check
        // above throws when it was never decoded.
        return ConceptRelatedRequest(atConcepts!! as List<CondContent2>)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ConceptRelatedRequest.childSerializers[0].value as KSerializer<*>)
    }
}
