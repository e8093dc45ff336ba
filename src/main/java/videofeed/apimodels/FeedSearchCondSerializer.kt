// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package videofeed.apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes FeedSearchCond as a structure holding one string element, keyword, in the same shape
 * the serialization plugin generates.
 */
object FeedSearchCondSerializer : GeneratedSerializer<FeedSearchCond> {
    override val descriptor: SerialDescriptor
    init {
        // The element count of 1 must match the number of addElement calls. Passing false marks
        // keyword as not optional, so decoding requires it.
        val serialDesc = PluginGeneratedSerialDescriptor("com.evbevio.videofeed.apimodels.FeedSearchCond", this, 1)
        serialDesc.addElement("keyword", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): FeedSearchCond {
        var local0: String?
        var seen1: Int
        val input = decoder.beginStructure(descriptor)
        // In sequential mode the format delivers elements in descriptor order, so index 0 is read
        // directly and counted as seen without a loop.
        if (input.decodeSequentially()) {
            local0 = input.decodeStringElement(descriptor, 0)
            seen1 = 1
        } else {
            local0 = null
            var done = false
            seen1 = 0
            var local1 = local0
            // Reads indices until DECODE_DONE. A repeated keyword overwrites the earlier value,
            // and any index other than 0 throws UnknownFieldException.
            while (!done) {
                val elementIndex = input.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        local1 = input.decodeStringElement(descriptor, 0)
                        // Bit 0 of seen1 records that keyword was read.
                        seen1 = seen1 or 1
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            local0 = local1
        }
        input.endStructure(descriptor)
        // local0 is still null if keyword never appeared; the mask tells that case apart.
        if (seen1 and 1 != 1) kotlinx.serialization.internal.throwMissingFieldException(seen1, 1, descriptor)
        // The mask check above has already thrown if keyword was absent, so the !! cannot fail
        // here.
        return FeedSearchCond(local0!!)
    }

    /**
     * keyword is always written, at index 0.
     */
    override fun serialize(encoder: Encoder, value: FeedSearchCond) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.keyword)
        output.endStructure(descriptor)
    }

}
