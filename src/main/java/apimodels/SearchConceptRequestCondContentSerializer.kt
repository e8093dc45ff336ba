/*
 * Converts CondContent to and from a structure whose only element is the required string keyword
 * at index 0. Decoding accepts sequential or index-keyed input and fails when keyword is absent.
 * Encoding always writes keyword.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package apimodels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object SearchConceptRequestCondContentSerializer :
    GeneratedSerializer<CondContent> {
    /**
     * The serial name set here, with CondContent under SearchConceptRequest, is the type name that
     * formats see, not the Kotlin class path.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.SearchConceptRequest.CondContent", this, 1).apply {
            addElement("keyword", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): CondContent {
        val dec = decoder.beginStructure(descriptor)
        // Bit 0x01 of i marks that keyword was read.
        var i = 0
        var t0: String? = null
        if (dec.decodeSequentially()) {
            t0 = dec.decodeStringElement(descriptor, 0)
            i = 0x01
        } else {
            loop@while(true) {
                // Index 0 is keyword and DECODE_DONE ends the loop. Any other index raises
                // UnknownFieldException.
                when(val idx = dec.decodeElementIndex(descriptor)) {
                    0 -> { t0 = dec.decodeStringElement(descriptor, 0); i = i or 0x01 }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: for input with no keyword, i stays 0, i and 0x01 is 0, and keyword is reported
        // missing.
        if (0x01 != (i and 0x01)) {
            throwMissingFieldException(i, 0x01, descriptor)
        }
        // The mask check above ensures t0 was set before the !!.
        return CondContent(t0!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: CondContent
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.keyword)
        composite.endStructure(descriptor)
    }
}
