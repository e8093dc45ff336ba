/*
 * Encodes RecommendConceptFeedRequest as five elements: two page integers, optional nullable
 * sessionId and cursor, and a required cond object handled by CondContentSerializer. deserialize
 * fills locals in sequential or keyed mode and tracks each decoded element in a seen bit mask. It
 * then closes the structure and checks the required bits before constructing the request.
 * childSerializers lists the same five serializers in element order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package apimodels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RecommendConceptFeedRequestSerializer : GeneratedSerializer<RecommendConceptFeedRequest> {
    override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.RecommendConceptFeedRequest", this, 5).also {
        it.addElement("pageNo")
        it.addElement("pageSize")
        // sessionId and cursor are optional, while cond, though last, is required.
        it.addElement("sessionId", true)
        it.addElement("cursor", true)
        it.addElement("cond")
    }

    override fun serialize(encoder: Encoder, value: RecommendConceptFeedRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.pageNo)
        composite.encodeIntElement(descriptor, 1, value.pageSize)
        // A null sessionId or cursor is omitted unless the format asks to encode defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.sessionId != null) composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.sessionId)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.cursor != null) composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.cursor)
        // cond is nested as its own structure through CondContentSerializer, so its conceptId
        // rules apply inside it.
        composite.encodeSerializableElement(descriptor, 4, CondContentSerializer, value.cond)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RecommendConceptFeedRequest {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        // The integers start at 0 only as placeholders. The required-bit check stops a missing
        // pageNo or pageSize from yielding 0.
        var pageNo = 0
        var pageSize = 0
        var sessionId: String? = null
        var cursor: String? = null
        var cond: CondContent2? = null

        // Sequential mode reads every element in order and sets all five bits at once.
        if (composite.decodeSequentially()) {
            pageNo = composite.decodeIntElement(descriptor, 0)
            pageSize = composite.decodeIntElement(descriptor, 1)
            sessionId = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            cursor = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            cond = composite.decodeSerializableElement(descriptor, 4, CondContentSerializer, null)
            seen = 31
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> { pageNo = composite.decodeIntElement(descriptor, 0); seen = seen or 1 }
                    1 -> { pageSize = composite.decodeIntElement(descriptor, 1); seen = seen or 2 }
                    2 -> { sessionId = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), sessionId); seen = seen or 4 }
                    3 -> { cursor = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), cursor); seen = seen or 8 }
                    // A repeated cond key is decoded again with the earlier object passed as the
                    // previous value.
                    4 -> { cond = composite.decodeSerializableElement(descriptor, 4, CondContentSerializer, cond); seen = seen or 16 }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        composite.endStructure(descriptor)
        // pageNo, pageSize and cond are required
        if (19 != (seen and 19)) throwMissingFieldException(seen, 19, descriptor)
        return RecommendConceptFeedRequest(pageNo, pageSize, sessionId, cursor, cond!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Int.serializer(), String.serializer().nullable, String.serializer().nullable, CondContentSerializer)
    }
}
