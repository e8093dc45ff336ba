// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps FollowFollowConceptRequest to a structure with one required string element, followeeId, at
 * index 0.
 */
object FollowFollowConceptRequestSerializer : GeneratedSerializer<FollowFollowConceptRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.evbevio.selroza.apimodels.FollowFollowConceptRequest",
        this,
        1
    ).apply {
        addElement("followeeId", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): FollowFollowConceptRequest {
        val d = decoder.beginStructure(descriptor)
        var followeeId: String = ""
        var seen = 0
        // Ordered decoders supply the single element directly. Otherwise the loop accepts index 0
        // until DECODE_DONE and throws UnknownFieldException for any other index.
        if (d.decodeSequentially()) {
            followeeId = d.decodeStringElement(descriptor, 0)
            seen = seen or 0x1
        } else {
            do {
                val index = d.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        followeeId = d.decodeStringElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
        }
        d.endStructure(descriptor)
        // Bit 0 is set only if followeeId was read. An input without it, such as an empty object,
        // leaves seen at 0 and throws here, so the request is only ever built from a decoded
        // followeeId.
        if (seen and 1 != 1) kotlinx.serialization.internal.throwMissingFieldException(seen, 1, descriptor)
        return FollowFollowConceptRequest(followeeId)
    }

    /**
     * followeeId is written with no presence check, because the element is required.
     */
    override fun serialize(encoder: Encoder, value: FollowFollowConceptRequest) {
        val d = encoder.beginStructure(descriptor)
        d.encodeStringElement(descriptor, 0, value.followeeId)
        d.endStructure(descriptor)
    }
}
