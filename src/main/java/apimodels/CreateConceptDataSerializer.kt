/*
 * Converts CreateConceptData to and from a structure whose one element is the required string
 * conceptId at index 0. Decoding accepts sequential or index-keyed input and uses a one-bit mask
 * to record whether conceptId was read, failing if it was not. Encoding writes that single element
 * between beginStructure and endStructure.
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

object CreateConceptDataSerializer : GeneratedSerializer<CreateConceptData> {
    /**
     * The false flag makes conceptId required, so input that lacks it is rejected.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.CreateConceptData", this, 1).apply {
            addElement("conceptId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): CreateConceptData {
        val dec = decoder.beginStructure(descriptor)
        // Bit 0x01 of i records that index 0 was decoded.
        var i = 0
        var t0: String? = null
        if (dec.decodeSequentially()) {
            t0 = dec.decodeStringElement(descriptor, 0)
            i = 0x01
        } else {
            loop@while(true) {
                // Any index other than 0 or DECODE_DONE raises UnknownFieldException. A repeated
                // conceptId keeps the last value read.
                when(val idx = dec.decodeElementIndex(descriptor)) {
                    0 -> { t0 = dec.decodeStringElement(descriptor, 0); i = i or 0x01 }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // For an empty object the loop ends at once and i stays 0, so conceptId is reported
        // missing.
        if (0x01 != (i and 0x01)) {
            throwMissingFieldException(i, 0x01, descriptor)
        }
        return CreateConceptData(t0!!)
    }

    override fun serialize(encoder: Encoder, value: CreateConceptData) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.conceptId)
        composite.endStructure(descriptor)
    }
}
