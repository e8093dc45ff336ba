// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package apimodels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
 * Serializes GenerateRolePromptRequest as five elements. generate_type and image are required
 * strings, while name, desc and character are nullable strings marked optional in the descriptor.
 */
@OptIn(InternalSerializationApi::class)
object GenerateRolePromptRequestSerializer : GeneratedSerializer<GenerateRolePromptRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.GenerateRolePromptRequest", this, 5).also {
            it.addElement("generate_type")
            it.addElement("image")
            // The true argument marks the element optional, so its absence on decode is allowed
            // and leaves the property null.
            it.addElement("name", true)
            it.addElement("desc", true)
            it.addElement("character", true)
        }

    override fun serialize(encoder: Encoder, value: GenerateRolePromptRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.generateType)
        composite.encodeStringElement(descriptor, 1, value.image)
        // Optional fields are written only when the format asks for defaults or the value is
        // non-null. With default settings, a null name, desc or character is left out of the
        // output.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.name != null) composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.name)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.desc != null) composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.desc)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.character != null) composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.character)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GenerateRolePromptRequest {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var generateType: String? = null
        var image: String? = null
        var name: String? = null
        var desc: String? = null
        var character: String? = null

        // In sequential mode all five elements arrive in order, so seen is set straight to 31,
        // which has all five bits set.
        if (composite.decodeSequentially()) {
            generateType = composite.decodeStringElement(descriptor, 0)
            image = composite.decodeStringElement(descriptor, 1)
            name = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            desc = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            character = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            seen = 31
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Each index ors its own bit into seen: 1, 2, 4, 8 and 16 for elements 0 to 4.
                    // An index the descriptor lacks throws UnknownFieldException.
                    0 -> { generateType = composite.decodeStringElement(descriptor, 0); seen = seen or 1 }
                    1 -> { image = composite.decodeStringElement(descriptor, 1); seen = seen or 2 }
                    // For a repeated optional key, the earlier value is passed as the previous
                    // value.
                    2 -> { name = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), name); seen = seen or 4 }
                    3 -> { desc = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), desc); seen = seen or 8 }
                    4 -> { character = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), character); seen = seen or 16 }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        composite.endStructure(descriptor)
        // generate_type and image are required
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, descriptor)
        // The !! on generateType and image cannot fail after that check. Optional fields pass
        // through as decoded, or as null.
        return GenerateRolePromptRequest(generateType!!, image!!, name, desc, character)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow element order, with the three optional ones wrapped as nullable.
        return arrayOf(String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }
}
