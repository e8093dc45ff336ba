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
 * Reads and writes CommentFeedRecommendData as a four-element structure ordered nextPageNo,
 * cursor, hasMore, list, and every element index used below follows that order.
 */
object CommentFeedRecommendDataSerializer : GeneratedSerializer<CommentFeedRecommendData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.evbevio.videofeed.apimodels.CommentFeedRecommendData",
        CommentFeedRecommendDataSerializer,
        4).apply {
        // Each element is registered as non-optional, so formats treat a missing key as an error
        // rather than falling back to a default.
        addElement("nextPageNo", false)
        addElement("cursor", false)
        addElement("hasMore", false)
        addElement("list", false)
    }

    /**
     * Element serializers in descriptor order; the list serializer is entry 3 of
     * CommentFeedRecommendData.serializers, and the !! throws if that entry is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgs = CommentFeedRecommendData.serializers
        return arrayOf(Int.serializer(), String.serializer(), Boolean.serializer(), typeArgs[3]!!.value)
    }

    override fun deserialize(decoder: Decoder): CommentFeedRecommendData {
        val local0 = descriptor
        val local1 = decoder.beginStructure(local0)
        val typeArgs = CommentFeedRecommendData.serializers
        var index: Int
        var readField = 0
        var complete = false
        var fld0 = 0
        var fld1: String? = null
        var fld2 = false
        var fld3: List<FeedDetail>? = null
        // In sequential mode the decoder promises all elements in declared order, so they are read
        // with no index lookups; otherwise the loop below asks for each next index until
        // DECODE_DONE, so keys may arrive in any order.
        var readStarted = local1.decodeSequentially()
        if (readStarted) {
            fld0 = local1.decodeIntElement(local0, 0)
            // Each element sets its own bit in readField (1 nextPageNo, 2 cursor, 4 hasMore, 8
            // list); reading a key twice sets the same bit again and leaves the mask unchanged.
            readField = readField or 1
            fld1 = local1.decodeStringElement(local0, 1)
            readField = readField or 2
            fld2 = local1.decodeBooleanElement(local0, 2)
            readField = readField or 4
            fld3 = local1.decodeSerializableElement(local0, 3, typeArgs[3]!!.value, null)
            readField = readField or 8
        } else {
            while (!complete) {
                index = local1.decodeElementIndex(local0)
                // An index outside 0..3 ends decoding with UnknownFieldException instead of being
                // skipped.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> complete = true
                    0 -> {
                        fld0 = local1.decodeIntElement(local0, 0)
                        readField = readField or 1
                    }
                    1 -> {
                        fld1 = local1.decodeStringElement(local0, 1)
                        readField = readField or 2
                    }
                    2 -> {
                        fld2 = local1.decodeBooleanElement(local0, 2)
                        readField = readField or 4
                    }
                    3 -> {
                        // The list read earlier is passed as the previous value, so a repeated key
                        // reaches the element decoder together with the first result.
                        fld3 = local1.decodeSerializableElement(local0, 3, typeArgs[3]!!.value, fld3)
                        readField = readField or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the mask check, so a missing field is reported only after
        // the whole input object has been consumed.
        local1.endStructure(local0)
        // All four elements are required.
        if (15 != (readField and 15)) {
            // Example: if hasMore is absent, readField is 1|2|8 = 11, and 11 and 15 is 11, so this
            // throws and names the missing element through the descriptor.
            throwMissingFieldException(readField, 15, local0)
        }
        // The !! on cursor and list cannot fail here, because bits 2 and 8 were confirmed and both
        // element decoders return non-null values.
        return CommentFeedRecommendData(
            nextPageNo = fld0,
            cursor = fld1!!,
            hasMore = fld2,
            list = fld3!!,
        )
    }

    /**
     * All four elements are written unconditionally in descriptor order, with no default check, so
     * every field appears in the output.
     */
    override fun serialize(encoder: Encoder, value: CommentFeedRecommendData) {
        val local0 = descriptor
        val local1 = encoder.beginStructure(local0)
        val typeArgs = CommentFeedRecommendData.serializers
        local1.encodeIntElement(local0, 0, value.nextPageNo)
        local1.encodeStringElement(local0, 1, value.cursor)
        local1.encodeBooleanElement(local0, 2, value.hasMore)
        local1.encodeSerializableElement(local0, 3, typeArgs[3]!!.value, value.list)
        local1.endStructure(local0)
    }
}
