/*
 * Converts PublishRequest to and from any kotlinx.serialization format through a
 * GeneratedSerializer over eight elements indexed 0 to 7. The descriptor, childSerializers,
 * deserialize and serialize all refer to elements by the same index, so adding, removing or
 * reordering a field means changing every one of them together. Decoding fills locals, records
 * which indexes arrived in a bitmask, and then rejects input lacking type or related. Encoding
 * always writes type and related, and writes each nullable field only when it is non-null or the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package apimodels4

import com.evbevio.sharedapi.FeedContent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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

internal object PublishRequestSerializer : GeneratedSerializer<PublishRequest> {
    /**
     * Each element's position becomes its index, so type is 0 and related is 7. The second
     * addElement argument marks optionality, which makes type and related the only required
     * elements in input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evbevio.publish.apimodels.PublishRequest", this, 8).apply {
        addElement("type", false)
        addElement("title", true)
        addElement("desc", true)
        addElement("content", true)
        addElement("feedId", true)
        addElement("claimType", true)
        addElement("youngClaimType", true)
        addElement("related", false)
    }

    /**
     * Lists one serializer per descriptor index, in the same order. The nullable wrappers let
     * elements 1 to 6 accept null, while related stays non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        FeedContent.serializer().nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        RelatedContent.serializer()
    )

    override fun deserialize(decoder: Decoder): PublishRequest {
        val input = decoder.beginStructure(descriptor)

        // Type's 0 is only a placeholder, because the missing-field check rejects input that never
        // sets it. Optional elements absent from input reach the constructor as null.
        var type = 0
        var title: String? = null
        var desc: String? = null
        var content: FeedContent? = null
        var feedId: String? = null
        var claimType: Int? = null
        var youngClaimType: Int? = null
        var related: RelatedContent? = null

        var index: Int
        // Bit n is set once element n has been read, so 0x1 means type and 0x80 means related.
        var bitMask = 0

        // Formats that promise every element in index order take this branch and read each element
        // directly. Setting 0xFF then marks all eight as present, so the required-field check
        // always passes here.
        if (input.decodeSequentially()) {
            type = input.decodeIntElement(descriptor, 0)
            title = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, title)
            desc = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, desc)
            content = input.decodeNullableSerializableElement(descriptor, 3, FeedContent.serializer(), content)
            feedId = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, feedId)
            claimType = input.decodeNullableSerializableElement(descriptor, 5, IntSerializer, claimType)
            youngClaimType = input.decodeNullableSerializableElement(descriptor, 6, IntSerializer, youngClaimType)
            related = input.decodeSerializableElement(descriptor, 7, RelatedContent.serializer(), related)
            bitMask = 0xFF
        } else {
            loop@ while (true) {
                // decodeElementIndex yields indexes in input order until DECODE_DONE, so elements
                // may arrive in any order. A repeated element overwrites the earlier value and
                // leaves its bit set. Any index outside 0 to 7 reaches the throw with the stored
                // index.
                when (input.decodeElementIndex(descriptor).also { index = it }) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        type = input.decodeIntElement(descriptor, 0)
                        bitMask = bitMask or 0x1
                    }
                    1 -> {
                        title = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, title)
                        bitMask = bitMask or 0x2
                    }
                    2 -> {
                        desc = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, desc)
                        bitMask = bitMask or 0x4
                    }
                    3 -> {
                        content = input.decodeNullableSerializableElement(descriptor, 3, FeedContent.serializer(), content)
                        bitMask = bitMask or 0x8
                    }
                    4 -> {
                        feedId = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, feedId)
                        bitMask = bitMask or 0x10
                    }
                    5 -> {
                        claimType = input.decodeNullableSerializableElement(descriptor, 5, IntSerializer, claimType)
                        bitMask = bitMask or 0x20
                    }
                    6 -> {
                        youngClaimType = input.decodeNullableSerializableElement(descriptor, 6, IntSerializer, youngClaimType)
                        bitMask = bitMask or 0x40
                    }
                    7 -> {
                        related = input.decodeSerializableElement(descriptor, 7, RelatedContent.serializer(), related)
                        bitMask = bitMask or 0x80
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        // type (0x1) and related (0x80) are required
        if ((bitMask and 0x81) != 0x81) {
            // For example, input with type but no related gives bitMask 0x01. Since 0x01 and 0x81
            // is 0x01, not 0x81, this throws and names the missing element from the descriptor.
            throwMissingFieldException(bitMask, 0x81, descriptor)
        }
        // The check above guarantees bit 0x80, meaning decodeSerializableElement has assigned
        // related a non-null value, so the !! cannot fail.
        return PublishRequest(
            type = type,
            title = title,
            desc = desc,
            content = content,
            feedId = feedId,
            claimType = claimType,
            youngClaimType = youngClaimType,
            related = related!!,
        )
    }

    override fun serialize(encoder: Encoder, value: PublishRequest) {
        val output = encoder.beginStructure(descriptor)
        
        // type - 必填字段
        output.encodeIntElement(descriptor, 0, value.type)
        
        // title - 可选字段
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            // An optional element is written when it is non-null or when the format asks for
            // defaults. For example, with title null and defaults off, no title element is
            // emitted, and decoding later leaves title null. The same rule applies to elements 2
            // to 6.
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.title)
        }
        
        // desc - 可选字段
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.desc != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.desc)
        }
        
        // content - 可选字段
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.content != null) {
            output.encodeNullableSerializableElement(descriptor, 3, FeedContent.serializer(), value.content)
        }
        
        // feedId - 可选字段
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.feedId != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.feedId)
        }
        
        // claimType - 可选字段
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.claimType != null) {
            output.encodeNullableSerializableElement(descriptor, 5, IntSerializer, value.claimType)
        }
        
        // youngClaimType - 可选字段
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.youngClaimType != null) {
            output.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.youngClaimType)
        }
        
        // related - 必填字段
        output.encodeSerializableElement(descriptor, 7, RelatedContent.serializer(), value.related)
        
        // Elements are emitted in index order 0 to 7, matching the sequential decode branch.
        output.endStructure(descriptor)
    }
}
