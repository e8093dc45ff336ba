// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package videofeed.apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Plugin-style serializer for CommentFeedRecommendRequest. Element indices 0 to 5 are fixed by the
 * descriptor, and childSerializers, deserialize and serialize must all keep that same order.
 */
internal object CommentFeedRecommendRequestSerializer : GeneratedSerializer<CommentFeedRecommendRequest> {
    override val descriptor: SerialDescriptor

    init {
        // The count 6 must match the number of addElement calls. The second argument marks an
        // element optional, which here is true only for commentId and cursor.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.evbevio.videofeed.apimodels.CommentFeedRecommendRequest", this, 6)
        pluginGeneratedSerialDescriptor.addElement("feedId", false)
        pluginGeneratedSerialDescriptor.addElement("commentId", true)
        pluginGeneratedSerialDescriptor.addElement("pageNo", false)
        pluginGeneratedSerialDescriptor.addElement("pageSize", false)
        pluginGeneratedSerialDescriptor.addElement("cursor", true)
        pluginGeneratedSerialDescriptor.addElement("isPre", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the descriptor indices, and the nullable wrappers let commentId and
        // cursor accept null.
        return arrayOf(StringSerializer, StringSerializer.nullable, IntSerializer, IntSerializer, StringSerializer.nullable, BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): CommentFeedRecommendRequest {
        val thisDesc = descriptor
        val dec = decoder.beginStructure(thisDesc)
        var index: Int
        // Bit i of seen is set once element i has been read, and the required-field check after
        // decoding tests these bits.
        var seen = 0
        var feedId: String?
        var pageNo = 0
        var pageSize = 0
        var commentId: String? = null
        var cursor: String? = null
        var isPre = false
        // Sequential mode reads every element in index order without asking for indices, so all
        // six low bits are marked at once (63 is 0x3f).
        if (dec.decodeSequentially()) {
            feedId = dec.decodeStringElement(thisDesc, 0)
            commentId = dec.decodeNullableSerializableElement(thisDesc, 1, StringSerializer, null)
            pageNo = dec.decodeIntElement(thisDesc, 2)
            pageSize = dec.decodeIntElement(thisDesc, 3)
            cursor = dec.decodeNullableSerializableElement(thisDesc, 4, StringSerializer, null)
            isPre = dec.decodeBooleanElement(thisDesc, 5)
            seen = 63
        } else {
            var done = true
            // feedId stays null unless key 0 arrives, and the mask check below reports that case
            // before feedId is used.
            feedId = null
            while ((done)) {
                // Keys may come in any order, and optional ones may be absent. A return of -1 ends
                // the object, and any other index outside 0 to 5 throws UnknownFieldException.
                index = dec.decodeElementIndex(thisDesc)
                when (index) {
                    0 -> {
                        feedId = dec.decodeStringElement(thisDesc, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        // The value read so far is passed as the previous value, so a repeated key
                        // is decoded with it available.
                        commentId = dec.decodeNullableSerializableElement(thisDesc, 1, StringSerializer, commentId)
                        seen = seen or 2
                    }

                    2 -> {
                        pageNo = dec.decodeIntElement(thisDesc, 2)
                        seen = seen or 4
                    }

                    3 -> {
                        pageSize = dec.decodeIntElement(thisDesc, 3)
                        seen = seen or 8
                    }

                    4 -> {
                        cursor = dec.decodeNullableSerializableElement(thisDesc, 4, StringSerializer, cursor)
                        seen = seen or 0x10
                    }

                    5 -> {
                        isPre = dec.decodeBooleanElement(thisDesc, 5)
                        seen = seen or 0x20
                    }

                    -1 -> {
                        done = false
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(thisDesc)
        // feedId, pageNo, pageSize and isPre are required
        if (0x2d != (seen and 0x2d)) {
            // Example: an input with feedId, pageNo and isPre but no pageSize gives seen 0x25.
            // Since 0x25 and 0x2d is 0x25, not 0x2d, this call throws and names the missing field.
            throwMissingFieldException(seen, 0x2d, thisDesc)
        }
        // Reaching this line means bit 0 is set, so feedId was assigned and the !! cannot throw.
        // An absent commentId or cursor stays null.
        return CommentFeedRecommendRequest(feedId!!, commentId, pageNo, pageSize, cursor, isPre)
    }

    override fun serialize(encoder: Encoder, value: CommentFeedRecommendRequest) {
        val thisDesc = descriptor
        val output = encoder.beginStructure(thisDesc)
        // Required elements are always written, whatever their value.
        output.encodeStringElement(thisDesc, 0, value.feedId)
        // Optional elements are written only when non-null or when the format asks for defaults,
        // so a null commentId is normally left out. Cursor below follows the same rule.
        if (output.shouldEncodeElementDefault(thisDesc, 1) || value.commentId != null) {
            output.encodeNullableSerializableElement(thisDesc, 1, StringSerializer, value.commentId)
        }
        output.encodeIntElement(thisDesc, 2, value.pageNo)
        output.encodeIntElement(thisDesc, 3, value.pageSize)
        if (output.shouldEncodeElementDefault(thisDesc, 4) || value.cursor != null) {
            output.encodeNullableSerializableElement(thisDesc, 4, StringSerializer, value.cursor)
        }
        output.encodeBooleanElement(thisDesc, 5, value.isPre)
        output.endStructure(thisDesc)
    }
}
