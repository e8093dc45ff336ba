// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package apimodels

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for a request with one required string field; implementing
 * GeneratedSerializer lets formats query childSerializers.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FollowUnfollowConceptRequestSerializer : GeneratedSerializer<FollowUnfollowConceptRequest> {
    /**
     * The single element, followeeId, is index 0, which the reads, the writes and the mask bit
     * below all rely on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.evbevio.selroza.apimodels.FollowUnfollowConceptRequest") {
            element<String>("followeeId")
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): FollowUnfollowConceptRequest {
        val composite = decoder.beginStructure(descriptor)
        // A bit mask of the decoded elements, where bit 1 stands for followeeId.
        var seen = 0
        var followeeId: String? = null
        // Formats that decode sequentially deliver every element in descriptor order, so the field
        // is read directly without asking for indices.
        if (composite.decodeSequentially()) {
            followeeId = composite.decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            loop@ while (true) {
                // This loop serves formats that give elements in any order; an index other than 0
                // or DECODE_DONE raises UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        followeeId = composite.decodeStringElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before validation, so the missing-field check runs only after
        // the whole object has been consumed.
        composite.endStructure(descriptor)
        // followeeId is required
        if (seen and 1 != 1) {
            // Example: an empty object leaves seen at 0, 0 and 1 is 0, so this throws and reports
            // followeeId as missing.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Bit 1 set means followeeId was assigned a decoded string, so the non-null assertion
        // holds here.
        return FollowUnfollowConceptRequest(followeeId!!)
    }

    override fun serialize(encoder: Encoder, value: FollowUnfollowConceptRequest): Unit {
        val composite = encoder.beginStructure(descriptor)
        // The field is required and non-null, so it is written on every call.
        composite.encodeStringElement(descriptor, 0, value.followeeId)
        composite.endStructure(descriptor)
    }
}
