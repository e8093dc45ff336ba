// The plugin's serializer classes below are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package videofeed.apimodels

import kotlinx.serialization.InternalSerializationApi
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
 * Converts FeedRecommendRequest to and from kotlinx.serialization formats as four indexed
 * elements: scene, pageNo and pageSize are required, and cursor is optional. deserialize collects
 * elements into locals with a bit mask of those seen, and rejects input that is missing any
 * required element. serialize always writes the three required elements, and writes cursor only
 * when it is non-null or the format encodes defaults. The descriptor order, childSerializers and
 * both methods share the same index mapping.
 */
object FeedRecommendRequestSerializer : GeneratedSerializer<FeedRecommendRequest> {
    /**
     * The count 4 must match the addElement calls. Cursor's true flag is why its bit is left out
     * of the required mask.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.videofeed.apimodels.FeedRecommendRequest", this, 4).apply {
            addElement("scene", false)
            addElement("pageNo", false)
            addElement("pageSize", false)
            addElement("cursor", true)
        }

    /**
     * Serializers in index order; the nullable String for cursor matches its String? local and
     * constructor parameter.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        IntSerializer,
        IntSerializer,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): FeedRecommendRequest {
        var scene: String? = null
        var pageNo = 0
        var pageSize = 0
        var cursor: String? = null
        // One bit per element that was present in the input
        var seenMask = 0
        val composite = decoder.beginStructure(descriptor)
        // Sequential formats supply all four elements in order, so all four bits are set and the
        // required check passes.
        if (composite.decodeSequentially()) {
            scene = composite.decodeStringElement(descriptor, 0)
            pageNo = composite.decodeIntElement(descriptor, 1)
            pageSize = composite.decodeIntElement(descriptor, 2)
            cursor = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            seenMask = 0b1111
        } else {
            var done = false
            while (!done) {
                // -1 ends the loop; any index other than 0-3 throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        scene = composite.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 0b0001
                    }
                    1 -> {
                        pageNo = composite.decodeIntElement(descriptor, 1)
                        seenMask = seenMask or 0b0010
                    }
                    2 -> {
                        pageSize = composite.decodeIntElement(descriptor, 2)
                        seenMask = seenMask or 0b0100
                    }
                    3 -> {
                        cursor = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, cursor)
                        seenMask = seenMask or 0b1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // 7 is 0b0111, the bits for scene, pageNo and pageSize. Example: input with scene and
        // pageSize but no pageNo gives a mask of 0b0101, and 0b0101 and 7 = 5, which is not 7, so
        // decoding throws.
        composite.endStructure(descriptor)
        // The mask tells a missing pageNo from a decoded 0.
        if (seenMask and 7 != 7) kotlinx.serialization.internal.throwMissingFieldException(seenMask, 7, descriptor)
        // scene!! cannot fail here, because the check above guarantees that bit 0 was set by a
        // non-null decodeStringElement result.
        return FeedRecommendRequest(
            scene = scene!!,
            pageNo = pageNo,
            pageSize = pageSize,
            cursor = cursor
        )
    }

    override fun serialize(encoder: Encoder, obj: FeedRecommendRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, obj.scene)
        composite.encodeIntElement(descriptor, 1, obj.pageNo)
        composite.encodeIntElement(descriptor, 2, obj.pageSize)
        // With a format that does not encode defaults, a null cursor is left out entirely, and it
        // decodes back to null.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || obj.cursor != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, obj.cursor)
        }
        composite.endStructure(descriptor)
    }
}
