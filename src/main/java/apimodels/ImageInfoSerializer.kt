/*
 * Hand-written KSerializer for ImageInfo in which imageUrl is required and the other four values
 * are optional nullables. Serialize writes imageUrl and then each optional value that is non-null
 * or that the format asks for as a default. Deserialize fills local variables either sequentially
 * or by index, closes the structure, and then checks imageUrl. Both methods address elements by
 * their descriptor index, so any change to the element order must be matched in both.
 */
package apimodels

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object ImageInfoSerializer : KSerializer<ImageInfo> {
    /**
     * Elements get indexes 0 to 4 in declaration order, and the numeric literals below depend on
     * that order.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.evbevio.selroza.apimodels.ImageInfo") {
            element<String>("imageUrl")
            element<String?>("thumbnailUrl", isOptional = true)
            element<Int?>("seed", isOptional = true)
            element<Int?>("auditStatus", isOptional = true)
            element<String?>("auditStatusDesc", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: ImageInfo) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.imageUrl)
        // A null optional is skipped unless the format encodes defaults; with default Json
        // settings a null thumbnailUrl leaves its key out entirely.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.thumbnailUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.thumbnailUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.seed != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.seed)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.auditStatus != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.auditStatus)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.auditStatusDesc != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.auditStatusDesc)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ImageInfo {
        val composite = decoder.beginStructure(descriptor)
        var imageUrl: String? = null
        var thumbnailUrl: String? = null
        var seed: Int? = null
        var auditStatus: Int? = null
        var auditStatusDesc: String? = null
        // When the format promises every element in order, each element is read once by index with
        // no loop, and the previous value passed is null.
        if (composite.decodeSequentially()) {
            imageUrl = composite.decodeStringElement(descriptor, 0)
            thumbnailUrl = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            seed = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            auditStatus = composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), null)
            auditStatusDesc = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
        } else {
            // Otherwise keys may arrive in any order or be absent, so indexes are read until
            // DECODE_DONE, and each read receives the value held so far.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> imageUrl = composite.decodeStringElement(descriptor, 0)
                    1 -> thumbnailUrl =
                        composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), thumbnailUrl)
                    2 -> seed = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), seed)
                    3 -> auditStatus =
                        composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), auditStatus)
                    4 -> auditStatusDesc =
                        composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), auditStatusDesc)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before validation so that the decoder has consumed it even when
        // the required field is missing.
        composite.endStructure(descriptor)
        // imageUrl is the only required element
        if (imageUrl == null) {
            // For example, input holding only {"seed":3} leaves imageUrl null and ends here.
            throw MissingFieldException("imageUrl", descriptor.serialName)
        }
        // The constructor arguments follow descriptor order, and absent optionals arrive as null.
        return ImageInfo(imageUrl, thumbnailUrl, seed, auditStatus, auditStatusDesc)
    }
}
