/*
 * Encodes CondContent2 as a structure with one required string, conceptId, and rebuilds it on
 * decode. deserialize reads in sequential or keyed mode and records the element in a seen bit. It
 * rejects unknown indexes and throws a missing-field error before construction when conceptId is
 * absent. RecommendConceptFeedRequestSerializer uses this object for its cond element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package apimodels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CondContentSerializer : GeneratedSerializer<CondContent2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.RecommendConceptFeedRequest.CondContent", this, 1).also {
            it.addElement("conceptId")
        }

    override fun serialize(encoder: Encoder, value: CondContent2) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.conceptId)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CondContent2 {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var conceptId: String? = null

        if (composite.decodeSequentially()) {
            conceptId = composite.decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    // A repeated conceptId key overwrites the earlier string, so the last one
                    // wins.
                    0 -> { conceptId = composite.decodeStringElement(descriptor, 0); seen = 1 }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        composite.endStructure(descriptor)
        // conceptId is required
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, descriptor)
        return CondContent2(conceptId!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The single entry matches element index 0.
        return arrayOf(String.serializer())
    }
}
