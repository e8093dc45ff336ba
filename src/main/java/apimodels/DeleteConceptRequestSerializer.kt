// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package apimodels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Hand-written serializer for DeleteConceptRequest, which has one required String element,
 * conceptId, at index 0.
 */
@OptIn(InternalSerializationApi::class)
object DeleteConceptRequestSerializer : GeneratedSerializer<DeleteConceptRequest> {
    /**
     * The single element declared here gets index 0, which every decode and encode call below
     * passes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.evbevio.selroza.apimodels.DeleteConceptRequest") {
        element<String>("conceptId")
    }

    /**
     * Must list serializers in the same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )

    /**
     * Reads conceptId by either decoding path, then rejects input that never supplied it.
     */
    override fun deserialize(decoder: Decoder): DeleteConceptRequest {
        val isDecoder = decoder.beginStructure(descriptor)
        var conceptId: String? = null
        // Bit mask of the elements that were read
        var genericSwitchField = 0
        var isDecodeLoop = true

        // When the format promises elements in declared order, element 0 is read directly and its
        // bit is set without looping.
        if (isDecoder.decodeSequentially()) {
            conceptId = isDecoder.decodeStringElement(descriptor, 0)
            genericSwitchField = 1
        } else {
            while (isDecodeLoop) {
                // Loops until DECODE_DONE; any index other than 0 throws UnknownFieldException
                // instead of being skipped.
                when (val index = isDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        conceptId = isDecoder.decodeStringElement(descriptor, 0)
                        // A repeated conceptId overwrites the earlier value; OR keeps bit 0 set.
                        genericSwitchField = genericSwitchField or 1
                    }
                    CompositeDecoder.DECODE_DONE -> isDecodeLoop = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the missing-field check runs.
        isDecoder.endStructure(descriptor)
        // For input with no conceptId, such as an empty object, the mask stays 0 and this throws a
        // missing-field error built from the mask and the descriptor.
        if (genericSwitchField and 1 != 1) kotlinx.serialization.internal.throwMissingFieldException(genericSwitchField, 1, descriptor)
        // Cannot fail here, because bit 0 is set only after conceptId has been assigned a non-null
        // String.
        return DeleteConceptRequest(conceptId!!)
    }

    /**
     * Writes conceptId as element 0 between begin and end of the structure.
     */
    override fun serialize(encoder: Encoder, value: DeleteConceptRequest) {
        val isEncoder = encoder.beginStructure(descriptor)
        isEncoder.encodeStringElement(descriptor, 0, value.conceptId)
        isEncoder.endStructure(descriptor)
    }
}
