// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package profile.apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes MyFeedsRequest. pageSize (index 0) and pageNo (index 2) are required ints, and
 * cursor (index 1) is an optional nullable string.
 */
object MyFeedsRequestSerializer : GeneratedSerializer<MyFeedsRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.evbevio.profile.apimodels.MyFeedsRequest", this, 3
    ).apply {
        // Required, so input without this element fails to decode.
        addElement("pageSize", isOptional = false)
        addElement("cursor", isOptional = true)
        addElement("pageNo", isOptional = false)
    }

    /**
     * The two ints use the plain IntSerializer because they cannot be null; only cursor is wrapped
     * in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        StringSerializer.nullable,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): MyFeedsRequest {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var pageSize: Int
        var cursor: String?
        var pageNo: Int
        var bitMask: Int

        // Formats that deliver elements in declared order are read straight through by index.
        if (decoder.decodeSequentially()) {
            pageSize = decoder.decodeIntElement(descriptor, 0)
            cursor = decoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            pageNo = decoder.decodeIntElement(descriptor, 2)
            // All three elements were read, so the required-field check below always passes.
            bitMask = 7
        } else {
            var loop = true
            // These zeros are placeholders only; if pageSize or pageNo never arrives, the check
            // after the loop throws instead of returning them.
            pageSize = 0
            cursor = null
            pageNo = 0
            var mask = 0

            while (loop) {
                val index = decoder.decodeElementIndex(descriptor)
                // -1 ends the loop, and any index outside 0 to 2 throws UnknownFieldException.
                when (index) {
                    -1 -> loop = false
                    0 -> {
                        pageSize = decoder.decodeIntElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        cursor = decoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, cursor)
                        mask = mask or 2
                    }
                    2 -> {
                        pageNo = decoder.decodeIntElement(descriptor, 2)
                        mask = mask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Input with only pageSize and cursor gives a mask of 1 | 2 = 3; 3 and 5 = 1, not 5,
            // so decoding fails on pageNo.
            bitMask = mask
        }
        // Closes the structure before the missing-field check, so the input is fully consumed even
        // when that check then throws.
        decoder.endStructure(descriptor)
        // pageSize (bit 1) and pageNo (bit 4) are required; an absent cursor stays null.
        if (bitMask and 5 != 5) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 5, descriptor)
        return MyFeedsRequest(pageSize, cursor, pageNo)
    }

    override fun serialize(encoder: Encoder, value: MyFeedsRequest) {
        val pageSize = value.pageSize
        val cursor = value.cursor
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // The required ints are always written, whatever the format's default setting.
        output.encodeIntElement(descriptor, 0, pageSize)
        // cursor is left out when null unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || cursor != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, cursor)
        }
        output.encodeIntElement(descriptor, 2, value.pageNo)
        output.endStructure(descriptor)
    }
}
