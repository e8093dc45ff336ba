/*
 * Converts AiVideoTask to and from a five-element structure for kotlinx.serialization, with every
 * element required. The descriptor fixes each field's index, from 0 to 4. childSerializers,
 * deserialize and serialize all use those same indices, so the four must change together. Decoding
 * records each index it reads in a bitmask and rejects the result unless all five were seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package apimodels4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object AiVideoTaskSerializer : GeneratedSerializer<AiVideoTask> {
    /**
     * The order of the addElement calls sets each field's index. The false argument marks the
     * element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.publish.apimodels.AiVideoTask", this, 5).run {
            addElement("taskId", false)
            addElement("creatorId", false)
            addElement("status", false)
            addElement("input", false)
            addElement("result", false)
            this
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, IntSerializer,
        AiVideoInput.serializer(), AiVideoResult.serializer()
    )

    override fun deserialize(decoder: Decoder): AiVideoTask {
        val s = descriptor; val d = decoder.beginStructure(s)
        // Bit n of bf is set once element n is read, so 31 (binary 11111) means indices 0 to 4 all
        // arrived.
        var bf = 0; var t: String? = null; var c: String? = null; var st = 0
        var i: AiVideoInput? = null; var r: AiVideoResult? = null
        // A sequential decoder delivers every element in index order, so all bits are set at once.
        if (d.decodeSequentially()) {
            bf = 31; t = d.decodeStringElement(s, 0); c = d.decodeStringElement(s, 1)
            st = d.decodeIntElement(s, 2)
            i = d.decodeSerializableElement(s, 3, AiVideoInput.serializer(), null)
            r = d.decodeSerializableElement(s, 4, AiVideoResult.serializer(), null)
        } else loop@ while (true) {
            val idx = d.decodeElementIndex(s)
            when (idx) {
                -1 -> break@loop
                0 -> { bf = bf or 1; t = d.decodeStringElement(s, 0) }
                1 -> { bf = bf or 2; c = d.decodeStringElement(s, 1) }
                2 -> { bf = bf or 4; st = d.decodeIntElement(s, 2) }
                // If the input repeats this element, the value read earlier is passed as the
                // previous value.
                3 -> { bf = bf or 8; i = d.decodeSerializableElement(s, 3, AiVideoInput.serializer(), i) }
                4 -> { bf = bf or 16; r = d.decodeSerializableElement(s, 4, AiVideoResult.serializer(), r) }
                else -> throw UnknownFieldException(idx)
            }
        }
        // Every field is required; reading only taskId and status gives bf = 5, which is refused.
        d.endStructure(s)
        if (bf != 31) throwMissingFieldException(bf, 31, s)
        // These non-null assertions rely on the bf == 31 check just above.
        return AiVideoTask(t!!, c!!, st, i!!, r!!)
    }

    /**
     * All five elements are always written in index order, with none skipped.
     */
    override fun serialize(encoder: Encoder, value: AiVideoTask) {
        val s = descriptor; val c = encoder.beginStructure(s)
        c.encodeStringElement(s, 0, value.taskId); c.encodeStringElement(s, 1, value.creatorId)
        c.encodeIntElement(s, 2, value.status)
        c.encodeSerializableElement(s, 3, AiVideoInput.serializer(), value.input)
        c.encodeSerializableElement(s, 4, AiVideoResult.serializer(), value.result)
        c.endStructure(s)
    }
}
