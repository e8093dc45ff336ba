// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package videofeed.apimodels

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializes `CommentContent` as two elements: `text` at index 0, which is required, and `medias`
 * at index 1, which is optional and nullable. The `medias` serializer is taken from
 * `CommentContent.serializers` at index 1.
 */
object CommentContentSerializer : GeneratedSerializer<CommentContent> {
    override val descriptor: SerialDescriptor

    init {
        // The order of the `addElement` calls fixes the indices used by `deserialize` and
        // `serialize`, so reordering them would send values to the wrong fields.
        val desc = PluginGeneratedSerialDescriptor(
            "com.evbevio.videofeed.apimodels.CommentContent",
            this,
            2
        )
        desc.addElement("text", false)
        // `true` marks `medias` optional, so input without that key decodes with `medias` left
        // null.
        desc.addElement("medias", true)
        descriptor = desc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = CommentContent.serializers
        // The list serializer is wrapped in `nullable` so that an explicit null for `medias` is
        // accepted.
        return arrayOf(StringSerializer, (serializers[1].value as KSerializer<Any>).nullable)
    }

    override fun deserialize(decoder: Decoder): CommentContent {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        val serializers = CommentContent.serializers
        var text: String? = null
        var medias: List<CommentMedia>? = null
        // Bit mask of elements read: 1 for `text` and 2 for `medias`. Input holding only `text`
        // gives 1 and passes the required-field check.
        var seen = 0
        var reading = true
        // In sequential mode the format supplies every element in order, so both are read without
        // asking for indices.
        if (dec.decodeSequentially()) {
            text = dec.decodeStringElement(desc, 0)
            seen = 1
            medias = dec.decodeNullableSerializableElement(
                desc,
                1,
                serializers[1].value as DeserializationStrategy<List<CommentMedia>?>,
                null
            )
            seen = seen or 2
        } else {
            while (reading) {
                // -1 marks the end of the structure and stops the loop.
                val idx = dec.decodeElementIndex(desc)
                if (idx != -1) {
                    val newIdx = when (idx) {
                        0 -> {
                            text = dec.decodeStringElement(desc, 0)
                            1
                        }
                        1 -> {
                            // The previous `medias` is passed as the old value, so a repeated key
                            // is decoded against what was already read.
                            medias = dec.decodeNullableSerializableElement(
                                desc,
                                1,
                                serializers[1].value as DeserializationStrategy<List<CommentMedia>?>,
                                medias
                            )
                            2
                        }
                        else -> throw UnknownFieldException(idx)
                    }
                    seen = seen or newIdx
                } else {
                    reading = false
                }
            }
        }
        dec.endStructure(desc)
        // only text is required
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, desc)
        // `text` is non-null here because the bit check just above throws first.
        return CommentContent(
            text = text!!,
            medias = medias
        )
    }

    override fun serialize(encoder: Encoder, value: CommentContent) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        val serializers = CommentContent.serializers
        val text = value.text
        val medias = value.medias
        enc.encodeStringElement(desc, 0, text)
        // A null `medias` is left out unless the format asks for defaults, which matches its
        // optional mark.
        if (enc.shouldEncodeElementDefault(desc, 1) || medias != null) {
            enc.encodeNullableSerializableElement(
                desc,
                1,
                serializers[1].value as SerializationStrategy<List<Any>?>,
                medias
            )
        }
        enc.endStructure(desc)
    }
}
