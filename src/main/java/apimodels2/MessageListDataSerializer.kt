/*
 * Converts MessageListData to and from kotlinx.serialization formats through six indexed elements
 * that the descriptor, childSerializers, deserialize and serialize all share. Decoding reads the
 * elements either in fixed order or as the decoder reports them, recording arrivals in a bitmask,
 * then rejects input lacking any of the first three. Encoding always writes those three and writes
 * each nullable element only when non-null or when the format asks for defaults.
 */
package apimodels2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [MessageListData]. The first three elements
 * (`nextPageNo`, `cursor`, `hasMore`) are required.
 */
@OptIn(InternalSerializationApi::class)
object MessageListDataSerializer : GeneratedSerializer<MessageListData> {

    /**
     * Element order fixes indices 0–5 used by every call below; the flag marks an element
     * optional, so only the first three are required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.evbevio.message.apimodels.MessageListData",
            this,
            6
        ).apply {
            addElement("nextPageNo", false)
            addElement("cursor", false)
            addElement("hasMore", false)
            addElement("systemTab", true)
            addElement("likeTab", true)
            addElement("list", true)
        }

    /**
     * Order must match the descriptor; the last three are nullable so explicit nulls are accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        Boolean.serializer(),
        MessageTabPreviewSerializer.nullable,
        MessageTabPreviewSerializer.nullable,
        ListSerializer(MessageItemSerializer).nullable
    )

    override fun deserialize(decoder: Decoder): MessageListData {
        val dec = decoder.beginStructure(descriptor)

        // Bit i of seen is set once element i is decoded; e.g. reading only indices 0 and 2 gives
        // seen = 1 or 4 = 5.
        var seen = 0
        var nextPageNo = 0
        // cursor starts null; the required-field check below guarantees it is set before the !! at
        // construction.
        var cursor: String? = null
        var hasMore = false
        var systemTab: MessageTabPreview? = null
        var likeTab: MessageTabPreview? = null
        var list: List<MessageItem>? = null

        // Sequential mode applies when the format delivers every element in descriptor order, so
        // no index lookup is needed.
        if (dec.decodeSequentially()) {
            nextPageNo = dec.decodeIntElement(descriptor, 0)
            cursor = dec.decodeStringElement(descriptor, 1)
            hasMore = dec.decodeBooleanElement(descriptor, 2)
            systemTab = dec.decodeNullableSerializableElement(
                descriptor, 3, MessageTabPreviewSerializer, null
            )
            likeTab = dec.decodeNullableSerializableElement(
                descriptor, 4, MessageTabPreviewSerializer, null
            )
            list = dec.decodeNullableSerializableElement(
                descriptor, 5, ListSerializer(MessageItemSerializer), null
            )
            // 63 sets all six bits, marking every element as seen.
            seen = 63
        } else {
            // Otherwise indices arrive in any order until DECODE_DONE; an index outside 0–5 is
            // rejected.
            loop@ while (true) {
                when (val idx = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        nextPageNo = dec.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        cursor = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        hasMore = dec.decodeBooleanElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // The already decoded value is passed as the previous value, so a repeated
                        // key is decoded with the earlier result available.
                        systemTab = dec.decodeNullableSerializableElement(
                            descriptor, 3, MessageTabPreviewSerializer, systemTab
                        )
                        seen = seen or 8
                    }
                    4 -> {
                        likeTab = dec.decodeNullableSerializableElement(
                            descriptor, 4, MessageTabPreviewSerializer, likeTab
                        )
                        seen = seen or 0x10
                    }
                    5 -> {
                        list = dec.decodeNullableSerializableElement(
                            descriptor, 5, ListSerializer(MessageItemSerializer), list
                        )
                        seen = seen or 0x20
                    }
                    else -> throw SerializationException("An unknown field for index $idx")
                }
            }
        }
        // Closes the structure first, so a missing-field error comes only after the whole object
        // was consumed.
        dec.endStructure(descriptor)

        // Mask 7 covers bits 0–2, the required elements; e.g. seen = 5 lacks bit 1 (cursor), so
        // the exception reports it as missing.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }

        return MessageListData(
            nextPageNo = nextPageNo,
            cursor = cursor!!,
            hasMore = hasMore,
            systemTab = systemTab,
            likeTab = likeTab,
            list = list
        )
    }

    override fun serialize(encoder: Encoder, value: MessageListData) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.nextPageNo)
        enc.encodeStringElement(descriptor, 1, value.cursor)
        enc.encodeBooleanElement(descriptor, 2, value.hasMore)
        // A null tab or list is omitted unless the encoder is set to emit default values, matching
        // the null the decoder assumes when it is absent.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.systemTab != null) {
            enc.encodeNullableSerializableElement(
                descriptor, 3, MessageTabPreviewSerializer, value.systemTab
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.likeTab != null) {
            enc.encodeNullableSerializableElement(
                descriptor, 4, MessageTabPreviewSerializer, value.likeTab
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.list != null) {
            enc.encodeNullableSerializableElement(
                descriptor, 5, ListSerializer(MessageItemSerializer), value.list
            )
        }
        enc.endStructure(descriptor)
    }
}
