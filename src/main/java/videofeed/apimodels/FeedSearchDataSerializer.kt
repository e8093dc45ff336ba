// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package videofeed.apimodels

import com.evbevio.sharedapi.FeedDetail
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

/**
 * Reads and writes FeedSearchData as five required elements ordered list, sessionId, cursor,
 * hasMore, nextPageNo, and every index used in the encode and decode calls follows this order.
 */
object FeedSearchDataSerializer : GeneratedSerializer<FeedSearchData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.evbevio.videofeed.apimodels.FeedSearchData",
        FeedSearchDataSerializer,
        5).apply {
        // The list is element 0 here, so its serializer is entry 0 of FeedSearchData.serializers,
        // and the scalar elements follow at indices 1 to 4.
        addElement("list", false)
        addElement("sessionId", false)
        addElement("cursor", false)
        addElement("hasMore", false)
        addElement("nextPageNo", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgs = FeedSearchData.serializers
        // Entry 0 is used without a null assertion, and the other four serializers are the
        // built-in String, Boolean and Int ones, matching descriptor order.
        return arrayOf(typeArgs[0].value, String.serializer(), String.serializer(), Boolean.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): FeedSearchData {
        val local0 = descriptor
        val local1 = decoder.beginStructure(local0)
        val typeArgs = FeedSearchData.serializers
        var index: Int
        var readField = 0
        var complete = false
        var fld0: List<FeedDetail>? = null
        var fld1: String? = null
        var fld2: String? = null
        var fld3 = false
        var fld4 = 0
        // Sequential mode reads all five elements in declared order; otherwise the loop below
        // follows whatever index order the decoder reports until DECODE_DONE.
        var readStarted = local1.decodeSequentially()
        if (readStarted) {
            fld0 = local1.decodeSerializableElement(local0, 0, typeArgs[0].value, null)
            readField = readField or 1
            fld1 = local1.decodeStringElement(local0, 1)
            readField = readField or 2
            fld2 = local1.decodeStringElement(local0, 2)
            readField = readField or 4
            fld3 = local1.decodeBooleanElement(local0, 3)
            readField = readField or 8
            fld4 = local1.decodeIntElement(local0, 4)
            // Bits in readField: 1 list, 2 sessionId, 4 cursor, 8 hasMore, 16 nextPageNo, so a
            // complete read sums to 31.
            readField = readField or 16
        } else {
            while (!complete) {
                index = local1.decodeElementIndex(local0)
                // An index outside 0..4 throws UnknownFieldException, so unrecognised keys must be
                // handled by the decoder before they reach this point.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> complete = true
                    0 -> {
                        // The list read earlier is handed back as the previous value when the key
                        // appears again.
                        fld0 = local1.decodeSerializableElement(local0, 0, typeArgs[0].value, fld0)
                        readField = readField or 1
                    }
                    1 -> {
                        fld1 = local1.decodeStringElement(local0, 1)
                        readField = readField or 2
                    }
                    2 -> {
                        fld2 = local1.decodeStringElement(local0, 2)
                        readField = readField or 4
                    }
                    3 -> {
                        fld3 = local1.decodeBooleanElement(local0, 3)
                        readField = readField or 8
                    }
                    4 -> {
                        fld4 = local1.decodeIntElement(local0, 4)
                        readField = readField or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed first, so any missing-field error comes only after the input
        // object has been fully read.
        local1.endStructure(local0)
        // All five elements are required.
        if (31 != (readField and 31)) {
            // Example: without sessionId, readField is 1|4|8|16 = 29, and 29 and 31 is 29, which
            // differs from 31, so this throws and names the missing element.
            throwMissingFieldException(readField, 31, local0)
        }
        // After the mask check every bit is set, so the !! on list, sessionId and cursor see
        // values that were actually decoded.
        return FeedSearchData(
            list = fld0!!,
            sessionId = fld1!!,
            cursor = fld2!!,
            hasMore = fld3,
            nextPageNo = fld4,
        )
    }

    /**
     * All five elements are written in descriptor order without any default check, so each field
     * is always present in the output.
     */
    override fun serialize(encoder: Encoder, value: FeedSearchData) {
        val local0 = descriptor
        val local1 = encoder.beginStructure(local0)
        val typeArgs = FeedSearchData.serializers
        local1.encodeSerializableElement(local0, 0, typeArgs[0].value, value.list)
        local1.encodeStringElement(local0, 1, value.sessionId)
        local1.encodeStringElement(local0, 2, value.cursor)
        local1.encodeBooleanElement(local0, 3, value.hasMore)
        local1.encodeIntElement(local0, 4, value.nextPageNo)
        local1.endStructure(local0)
    }
}
