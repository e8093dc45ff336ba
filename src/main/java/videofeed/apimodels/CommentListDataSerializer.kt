// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package videofeed.apimodels

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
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
 * Serializes `CommentListData` as four required elements in index order: `nextPageNo`, `cursor`,
 * `hasMore` and `list`. The serializer for `list` comes from `CommentListData.serializers` at
 * index 3.
 */
object CommentListDataSerializer : GeneratedSerializer<CommentListData> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.evbevio.videofeed.apimodels.CommentListData",
            this,
            4
        )
        serialDesc.addElement("nextPageNo", false)
        serialDesc.addElement("cursor", false)
        serialDesc.addElement("hasMore", false)
        serialDesc.addElement("list", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = CommentListData.serializers
        return arrayOf(
            IntSerializer,
            StringSerializer,
            BooleanSerializer,
            serializers[3].value as KSerializer<*>
        )
    }

    override fun deserialize(decoder: Decoder): CommentListData {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        val serializers = CommentListData.serializers
        // The 0 and false start values are only placeholders, because the missing-field check
        // throws before an unread value could be returned.
        var nextPageNo = 0
        var cursor: String? = null
        var hasMore = false
        var list: List<CommentDetail>? = null
        // Bits 1, 2, 4 and 8 stand for indices 0 to 3, and a complete object gives 15. Input
        // without `hasMore` gives 1|2|8 = 11; 11 and 15 is 11, not 15, so decoding fails with a
        // missing-field error.
        var seen = 0
        var reading = true
        if (dec.decodeSequentially()) {
            nextPageNo = dec.decodeIntElement(desc, 0)
            cursor = dec.decodeStringElement(desc, 1)
            hasMore = dec.decodeBooleanElement(desc, 2)
            list = dec.decodeSerializableElement(
                desc,
                3,
                serializers[3].value as DeserializationStrategy<List<CommentDetail>>,
                null
            )
            // Sequential decoding reads all four elements, so every bit is set at once.
            seen = 15
        } else {
            while (reading) {
                // -1 signals the end of the structure.
                val idx = dec.decodeElementIndex(desc)
                if (idx != -1) {
                    val newIdx = when (idx) {
                        0 -> {
                            nextPageNo = dec.decodeIntElement(desc, 0)
                            1
                        }
                        1 -> {
                            cursor = dec.decodeStringElement(desc, 1)
                            2
                        }
                        2 -> {
                            hasMore = dec.decodeBooleanElement(desc, 2)
                            4
                        }
                        3 -> {
                            // The earlier `list` is passed as the old value, so a duplicate `list`
                            // key is decoded against it.
                            list = dec.decodeSerializableElement(
                                desc,
                                3,
                                serializers[3].value as DeserializationStrategy<List<CommentDetail>>,
                                list
                            )
                            8
                        }
                        else -> throw UnknownFieldException(idx)
                    }
                    // An index outside 0–3 has already thrown `UnknownFieldException` above, so
                    // only known bits reach this mask.
                    seen = seen or newIdx
                } else {
                    reading = false
                }
            }
        }
        dec.endStructure(desc)
        // all four elements are required
        if (seen and 15 != 15) throwMissingFieldException(seen, 15, desc)
        // The `!!` casts hold because all four bits were confirmed on the line above.
        return CommentListData(
            nextPageNo = nextPageNo,
            cursor = cursor!!,
            hasMore = hasMore,
            list = list!!
        )
    }

    override fun serialize(encoder: Encoder, value: CommentListData) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        val serializers = CommentListData.serializers
        // All four elements are always written in descriptor order, since none is optional.
        enc.encodeIntElement(desc, 0, value.nextPageNo)
        enc.encodeStringElement(desc, 1, value.cursor)
        enc.encodeBooleanElement(desc, 2, value.hasMore)
        enc.encodeSerializableElement(
            desc,
            3,
            serializers[3].value as SerializationStrategy<List<Any>>,
            value.list
        )
        enc.endStructure(desc)
    }
}
