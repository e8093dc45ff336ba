// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package videofeed.apimodels

import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.UserDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes CommentRelatedDetail, whose two list elements, atConcepts and atUsers, are both
 * nullable and optional.
 */
object CommentRelatedDetailSerializer : GeneratedSerializer<CommentRelatedDetail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.evbevio.videofeed.apimodels.CommentRelatedDetail",
        CommentRelatedDetailSerializer,
        2).apply {
        // Marking both elements optional lets a decoder accept input without these keys; the
        // matching field then stays null.
        addElement("atConcepts", true)
        addElement("atUsers", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgs = CommentRelatedDetail.serializers
        // Both entries of CommentRelatedDetail.serializers are cast to typed list serializers and
        // wrapped with nullable, so an explicit null in the input decodes to null instead of
        // failing.
        return arrayOf((typeArgs[0].value as KSerializer<List<ConceptSimple>>).nullable, (typeArgs[1].value as KSerializer<List<UserDetail>>).nullable)
    }

    override fun deserialize(decoder: Decoder): CommentRelatedDetail {
        val local0 = descriptor
        val local1 = decoder.beginStructure(local0)
        val typeArgs = CommentRelatedDetail.serializers
        var index: Int
        var readField = 0
        var complete = false
        var fld0: List<ConceptSimple>? = null
        var fld1: List<UserDetail>? = null
        // Sequential mode reads both elements in declared order; the else branch loops over
        // decoded indices until DECODE_DONE and accepts them in any order.
        var readStarted = local1.decodeSequentially()
        if (readStarted) {
            fld0 = local1.decodeNullableSerializableElement(local0, 0, (typeArgs[0].value as KSerializer<List<ConceptSimple>>), null)
            readField = readField or 1
            fld1 = local1.decodeNullableSerializableElement(local0, 1, (typeArgs[1].value as KSerializer<List<UserDetail>>), null)
            readField = readField or 2
        } else {
            while (!complete) {
                // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                index = local1.decodeElementIndex(local0)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> complete = true
                    0 -> {
                        // Passing the earlier value lets the element decoder see the first list
                        // when the same key appears twice.
                        fld0 = local1.decodeNullableSerializableElement(local0, 0, (typeArgs[0].value as KSerializer<List<ConceptSimple>>), fld0)
                        readField = readField or 1
                    }
                    1 -> {
                        fld1 = local1.decodeNullableSerializableElement(local0, 1, (typeArgs[1].value as KSerializer<List<UserDetail>>), fld1)
                        readField = readField or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // No required-field check follows this call: with both elements optional, input containing
        // neither key yields an object with both lists null.
        local1.endStructure(local0)
        return CommentRelatedDetail(
            atConcepts = fld0,
            atUsers = fld1,
        )
    }

    override fun serialize(encoder: Encoder, value: CommentRelatedDetail) {
        val local0 = descriptor
        val local1 = encoder.beginStructure(local0)
        val typeArgs = CommentRelatedDetail.serializers
        val f0: List<ConceptSimple>? = value.atConcepts
        val f1: List<UserDetail>? = value.atUsers
        // shouldEncodeElementDefault reports whether the encoder is set to write default values;
        // because null is treated as the default here, a non-null list is always written, while a
        // null list is written only when that setting asks for defaults. Example: atUsers null
        // under a setting that skips defaults leaves the key out, and decoding it back gives null
        // again.
        val condition0: Boolean = local1.shouldEncodeElementDefault(local0, 0)
        if (condition0 || f0 != null) {
            local1.encodeNullableSerializableElement(local0, 0, (typeArgs[0].value as KSerializer<List<ConceptSimple>>), f0)
        }
        val condition1: Boolean = local1.shouldEncodeElementDefault(local0, 1)
        if (condition1 || f1 != null) {
            local1.encodeNullableSerializableElement(local0, 1, (typeArgs[1].value as KSerializer<List<UserDetail>>), f1)
        }
        local1.endStructure(local0)
    }
}
