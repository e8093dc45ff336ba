// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts SearchConceptRequest to and from a four-element structure: pageNo and pageSize as ints,
 * an optional nullable cursor string, and cond, which is handled by
 * SearchConceptRequestCondContentSerializer.
 */
object SearchConceptRequestSerializer : GeneratedSerializer<SearchConceptRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.evbevio.selroza.apimodels.SearchConceptRequest",
        this,
        4
    ).apply {
        addElement("pageNo", false)
        addElement("pageSize", false)
        // Only cursor is marked optional. pageNo, pageSize and cond must be present when decoding.
        addElement("cursor", true)
        addElement("cond", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            IntSerializer,
            StringSerializer.nullable,
            SearchConceptRequestCondContentSerializer
        )
    }

    override fun deserialize(decoder: Decoder): SearchConceptRequest {
        val d = decoder.beginStructure(descriptor)
        var pageNo: Int = 0
        var pageSize: Int = 0
        var cursor: String? = null
        // cond starts as null so that the decoding loop can assign it. The required-field check
        // below ensures it was decoded before the !! in the constructor call.
        var cond: CondContent? = null
        var seen = 0
        // For decoders that deliver elements in order, all four are read by index and every bit of
        // seen is set.
        if (d.decodeSequentially()) {
            pageNo = d.decodeIntElement(descriptor, 0)
            seen = seen or 0x1
            pageSize = d.decodeIntElement(descriptor, 1)
            seen = seen or 0x2
            cursor = d.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            seen = seen or 0x4
            cond = d.decodeSerializableElement(descriptor, 3, SearchConceptRequestCondContentSerializer, null)
            seen = seen or 0x8
        } else {
            // Otherwise elements are taken as the decoder names them, in any order, until
            // DECODE_DONE. An index beyond 3 throws UnknownFieldException. A repeated element
            // overwrites the earlier one, which is passed in as the old value.
            do {
                val index = d.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        pageNo = d.decodeIntElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        pageSize = d.decodeIntElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        cursor = d.decodeNullableSerializableElement(descriptor, 2, StringSerializer, cursor)
                        seen = seen or 0x4
                    }
                    3 -> {
                        cond = d.decodeSerializableElement(descriptor, 3, SearchConceptRequestCondContentSerializer, cond)
                        seen = seen or 0x8
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
        }
        d.endStructure(descriptor)
        // 0xB covers bits 0, 1 and 3, the required elements. For example, input with pageNo,
        // pageSize and cursor but no cond gives seen 0x7, and 0x7 and 0xB is 0x3, so this throws
        // and the !! on cond is never reached with null.
        if (seen and 0xB != 0xB) kotlinx.serialization.internal.throwMissingFieldException(seen, 0xB, descriptor)
        return SearchConceptRequest(pageNo, pageSize, cursor, cond!!)
    }

    override fun serialize(encoder: Encoder, value: SearchConceptRequest) {
        val d = encoder.beginStructure(descriptor)
        d.encodeIntElement(descriptor, 0, value.pageNo)
        d.encodeIntElement(descriptor, 1, value.pageSize)
        // cursor is written only when it is non-null, unless the format is set to encode defaults,
        // in which case a null cursor is written too.
        if (d.shouldEncodeElementDefault(descriptor, 2) || value.cursor != null) {
            d.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.cursor)
        }
        d.encodeSerializableElement(descriptor, 3, SearchConceptRequestCondContentSerializer, value.cond)
        d.endStructure(descriptor)
    }
}
