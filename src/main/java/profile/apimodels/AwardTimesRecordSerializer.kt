// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package profile.apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for AwardTimesRecord with eight Int elements, all required. Element indices 0–7 must
 * line up across the descriptor, childSerializers, deserialize, serialize and the constructor
 * call.
 */
object AwardTimesRecordSerializer : GeneratedSerializer<AwardTimesRecord> {
    /**
     * The serial name and element names are the wire keys. The false flag marks each element as
     * having no default, so formats treat all eight as mandatory.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.profile.apimodels.AwardTimesRecord", this, 8).apply {
            addElement("createConcept", false)
            addElement("publishFeed", false)
            addElement("remixFeed", false)
            addElement("comment", false)
            addElement("inviteeCreateConcept", false)
            addElement("inviteePublishFeed", false)
            addElement("inviteeRemixFeed", false)
            addElement("inviteeComment", false)
        }

    /**
     * Returns one IntSerializer per element in descriptor order, so a new element needs an entry
     * here at the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = IntSerializer
        return arrayOf<KSerializer<*>>(
            intSerializer, intSerializer, intSerializer, intSerializer,
            intSerializer, intSerializer, intSerializer, intSerializer
        )
    }

    override fun deserialize(decoder: Decoder): AwardTimesRecord {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)

        var createConcept = 0
        var publishFeed = 0
        var remixFeed = 0
        var comment = 0
        var inviteeCreateConcept = 0
        var inviteePublishFeed = 0
        var inviteeRemixFeed = 0
        var inviteeComment = 0
        // Bit i is set once element i has been read; e.g. reading only createConcept and comment
        // gives 0b1001.
        var decodedMask = 0
        // The decoder chooses sequential mode. Elements then arrive in descriptor order with none
        // skipped, so all eight bits are set at once.
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            createConcept = dec.decodeIntElement(desc, 0)
            publishFeed = dec.decodeIntElement(desc, 1)
            remixFeed = dec.decodeIntElement(desc, 2)
            comment = dec.decodeIntElement(desc, 3)
            inviteeCreateConcept = dec.decodeIntElement(desc, 4)
            inviteePublishFeed = dec.decodeIntElement(desc, 5)
            inviteeRemixFeed = dec.decodeIntElement(desc, 6)
            inviteeComment = dec.decodeIntElement(desc, 7)
            decodedMask = 0b11111111
        } else {
            var sawEof = false
            while (!sawEof) {
                // Keyed formats may deliver elements in any order or repeat one. A repeated key
                // overwrites the earlier value and sets the same bit again, any index outside 0–7
                // throws UnknownFieldException, and DECODE_DONE ends the loop.
                when (val index = dec.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> {
                        sawEof = true
                    }
                    0 -> {
                        createConcept = dec.decodeIntElement(desc, 0)
                        decodedMask = decodedMask or 0b1
                    }
                    1 -> {
                        publishFeed = dec.decodeIntElement(desc, 1)
                        decodedMask = decodedMask or 0b10
                    }
                    2 -> {
                        remixFeed = dec.decodeIntElement(desc, 2)
                        decodedMask = decodedMask or 0b100
                    }
                    3 -> {
                        comment = dec.decodeIntElement(desc, 3)
                        decodedMask = decodedMask or 0b1000
                    }
                    4 -> {
                        inviteeCreateConcept = dec.decodeIntElement(desc, 4)
                        decodedMask = decodedMask or 0b10000
                    }
                    5 -> {
                        inviteePublishFeed = dec.decodeIntElement(desc, 5)
                        decodedMask = decodedMask or 0b100000
                    }
                    6 -> {
                        inviteeRemixFeed = dec.decodeIntElement(desc, 6)
                        decodedMask = decodedMask or 0b1000000
                    }
                    7 -> {
                        inviteeComment = dec.decodeIntElement(desc, 7)
                        decodedMask = decodedMask or 0b10000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the required-field check, so an error raised by
        // endStructure comes ahead of a missing-field error.
        dec.endStructure(desc)
        // every element is required
        if (decodedMask != 0b11111111) {
            // Passes the seen mask and the required mask so the library can name the absent
            // elements; e.g. mask 0b01111111 reports inviteeComment as missing.
            throwMissingFieldException(decodedMask, 0b11111111, desc)
        }
        // Arguments are positional, so their order must follow the constructor's parameter order.
        return AwardTimesRecord(
            createConcept, publishFeed, remixFeed, comment,
            inviteeCreateConcept, inviteePublishFeed, inviteeRemixFeed, inviteeComment
        )
    }

    /**
     * Writes all eight elements in index order without conditions, so output carries every key the
     * decoder above requires.
     */
    override fun serialize(encoder: Encoder, value: AwardTimesRecord) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        enc.encodeIntElement(desc, 0, value.createConcept)
        enc.encodeIntElement(desc, 1, value.publishFeed)
        enc.encodeIntElement(desc, 2, value.remixFeed)
        enc.encodeIntElement(desc, 3, value.comment)
        enc.encodeIntElement(desc, 4, value.inviteeCreateConcept)
        enc.encodeIntElement(desc, 5, value.inviteePublishFeed)
        enc.encodeIntElement(desc, 6, value.inviteeRemixFeed)
        enc.encodeIntElement(desc, 7, value.inviteeComment)
        enc.endStructure(desc)
    }
}
