// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package apimodels

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for two required ints and an optional nullable cursor, tracking which elements
 * arrived in a bit mask.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UseHistoryListRequestSerializer : GeneratedSerializer<UseHistoryListRequest> {
    /**
     * Element order 0 pageNo, 1 pageSize, 2 cursor fixes the indices and the mask bits 1, 2 and 4
     * used below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.evbevio.selroza.apimodels.UseHistoryListRequest") {
            element<Int>("pageNo")
            element<Int>("pageSize")
            // Being optional, cursor may be absent from the input, in which case it stays null.
            element<String?>("cursor", isOptional = true)
        }

    /**
     * Order matches the descriptor; cursor's serializer is nullable, so a null value is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer(), String.serializer().nullable)

    override fun deserialize(decoder: Decoder): UseHistoryListRequest {
        val composite = decoder.beginStructure(descriptor)
        // These zeros are placeholders; only the mask decides whether a field actually arrived.
        var pageNo = 0
        var pageSize = 0
        var cursor: String? = null
        var seen = 0
        if (composite.decodeSequentially()) {
            pageNo = composite.decodeIntElement(descriptor, 0)
            pageSize = composite.decodeIntElement(descriptor, 1)
            cursor = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            // Sequential mode delivers all three elements, so every bit is set at once: 1 + 2 + 4
            // = 7.
            seen = 7
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        pageNo = composite.decodeIntElement(descriptor, 0)
                        // Each branch ORs in its own bit, so a repeated field overwrites its value
                        // and leaves the mask unchanged.
                        seen = seen or 1
                    }
                    1 -> {
                        pageSize = composite.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The earlier cursor is passed in as the previous value when the element
                        // is decoded again.
                        cursor = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), cursor)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // pageNo and pageSize are required, cursor is optional
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return UseHistoryListRequest(pageNo, pageSize, cursor)
    }

    override fun serialize(encoder: Encoder, value: UseHistoryListRequest): Unit {
        val composite = encoder.beginStructure(descriptor)
        // Cursor is read once so the null check and the write below use the same value.
        val cursor = value.cursor
        composite.encodeIntElement(descriptor, 0, value.pageNo)
        composite.encodeIntElement(descriptor, 1, value.pageSize)
        // A non-null cursor is always written; a null one is written only when the format asks for
        // default values, otherwise the element is left out.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || cursor != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), cursor)
        }
        composite.endStructure(descriptor)
    }
}
