// The plugin's serializer classes below are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package videofeed.apimodels

import com.evbevio.sharedapi.UserDetail
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts CommentDetail to and from any kotlinx.serialization format as a fixed list of 28
 * indexed elements. The descriptor names each element and flags it optional or required.
 * childSerializers gives each element's serializer in the same index order, and deserialize and
 * serialize use the same index-to-field mapping. Decoding fills local variables and records each
 * element it meets as one bit in an Int mask, then checks that every required bit is set before
 * building the object. Encoding always writes required elements and writes optional ones only when
 * they are non-null or the format asks for defaults; headChilds nests further CommentDetail
 * values, so the structure is recursive.
 */
object CommentDetailSerializer : GeneratedSerializer<CommentDetail> {
    /**
     * Element names and positions here are the wire contract: position n in addElement order must
     * match index n in childSerializers, deserialize and serialize. The first argument is the
     * serial name exactly as given, not derived from this file's package, and 28 must equal the
     * number of addElement calls. Passing this lets the descriptor ask childSerializers for each
     * element's own descriptor.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.videofeed.apimodels.CommentDetail", this, 28).apply {
            // The boolean is the optional flag. False makes the element required, so its absence
            // fails the mask check in deserialize. True lets the element be absent, and it then
            // decodes as null.
            addElement("commentId", false)
            addElement("creatorId", false)
            addElement("type", false)
            addElement("parentId", false)
            addElement("parentOwnerId", false)
            addElement("level", false)
            // First optional element. The required set is exactly the elements flagged false, and
            // their positions are the bits of the constant checked after decoding.
            addElement("shadowType", true)
            addElement("shadowInfo", true)
            addElement("contentType", true)
            // content is required and non-nullable, unlike contentType and contentAddition on
            // either side of it.
            addElement("content", false)
            addElement("contentAddition", true)
            addElement("rootId", false)
            addElement("rootOwnerId", false)
            addElement("replyCommentId", true)
            addElement("replyCommentCreatorId", true)
            addElement("related", true)
            addElement("location", true)
            addElement("status", false)
            addElement("isDeleted", false)
            addElement("deletedAt", true)
            addElement("createdAt", false)
            addElement("commentCount", false)
            // creator is required, while replyCommentCreator next to it may be absent.
            addElement("creator", false)
            addElement("replyCommentCreator", true)
            addElement("replyCommentShadowType", true)
            addElement("replyCommentShadow", true)
            // headChilds holds nested CommentDetail values, so decoding one comment can re-enter
            // this serializer once for each child.
            addElement("headChilds", true)
            addElement("like", true)
        }

    /**
     * Returns one serializer per element in index order. Nullable wrappers mark elements whose
     * local and constructor parameter accept null. The descriptor reads this array to describe
     * each element, so reordering entries here without reordering the addElement calls would pair
     * names with the wrong types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The list serializer for headChilds is taken from entry 26 of CommentDetail's own
        // childSerializers and read through value. deserialize and serialize use the same entry,
        // and the cast to a list of CommentDetail is not checked at run time.
        @Suppress("UNCHECKED_CAST")
        val headChildsSerializer = CommentDetail.childSerializers[26]!!.value as KSerializer<List<CommentDetail>>
        return arrayOf(
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            IntSerializer.nullable,
            CommentShadowInfo.serializer().nullable,
            IntSerializer.nullable,
            CommentContentSerializer,
            CommentContentAddition.serializer().nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            CommentRelatedDetailSerializer.nullable,
            CommentLocation.serializer().nullable,
            IntSerializer,
            IntSerializer,
            LongSerializer.nullable,
            LongSerializer,
            LongSerializer,
            UserDetail.serializer(),
            UserDetail.serializer().nullable,
            IntSerializer.nullable,
            CommentShadowInfo.serializer().nullable,
            headChildsSerializer.nullable,
            CommentLikeInfoSerializer.nullable
        )
    }

    /**
     * Reads elements into locals, then builds a CommentDetail. Nullable locals start as null, and
     * an absent optional element stays null and is passed to the constructor as an explicit null
     * argument.
     */
    override fun deserialize(decoder: Decoder): CommentDetail {
        var commentId: String? = null
        var creatorId: String? = null
        // Required primitive fields start at 0, which is also a legal decoded value, so only
        // seenMask shows whether they were actually read.
        var type = 0
        var parentId: String? = null
        var parentOwnerId: String? = null
        var level = 0
        var shadowType: Int? = null
        var shadowInfo: CommentShadowInfo? = null
        var contentType: Int? = null
        var content: CommentContent? = null
        var contentAddition: CommentContentAddition? = null
        var rootId: String? = null
        var rootOwnerId: String? = null
        var replyCommentId: String? = null
        var replyCommentCreatorId: String? = null
        var related: CommentRelatedDetail? = null
        var location: CommentLocation? = null
        var status = 0
        var isDeleted = 0
        var deletedAt: Long? = null
        var createdAt = 0L
        var commentCount = 0L
        var creator: UserDetail? = null
        var replyCommentCreator: UserDetail? = null
        var replyCommentShadowType: Int? = null
        var replyCommentShadow: CommentShadowInfo? = null
        // Decoded with CommentDetail.childSerializers entry 26; each list item goes back through
        // this method.
        var headChilds: List<CommentDetail>? = null
        var like: CommentLikeInfo? = null
        // One bit per element that was present in the input
        var seenMask = 0

        // beginStructure opens the object in the format. Every path that completes normally
        // reaches endStructure below with the same descriptor.
        val composite = decoder.beginStructure(descriptor)
        // decodeSequentially is true only for formats that promise every element in index order
        // with none missing. This branch therefore reads all 28 by position without asking which
        // element comes next, and passes null as each previous value.
        if (composite.decodeSequentially()) {
            commentId = composite.decodeStringElement(descriptor, 0)
            creatorId = composite.decodeStringElement(descriptor, 1)
            type = composite.decodeIntElement(descriptor, 2)
            parentId = composite.decodeStringElement(descriptor, 3)
            parentOwnerId = composite.decodeStringElement(descriptor, 4)
            level = composite.decodeIntElement(descriptor, 5)
            shadowType = composite.decodeNullableSerializableElement(descriptor, 6, IntSerializer, null)
            shadowInfo = composite.decodeNullableSerializableElement(descriptor, 7, CommentShadowInfo.serializer(), null)
            contentType = composite.decodeNullableSerializableElement(descriptor, 8, IntSerializer, null)
            // content is non-nullable, so it uses decodeSerializableElement rather than the
            // nullable variant; creator at index 22 does the same.
            content = composite.decodeSerializableElement(descriptor, 9, CommentContentSerializer, null)
            contentAddition = composite.decodeNullableSerializableElement(descriptor, 10, CommentContentAddition.serializer(), null)
            rootId = composite.decodeStringElement(descriptor, 11)
            rootOwnerId = composite.decodeStringElement(descriptor, 12)
            replyCommentId = composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer, null)
            replyCommentCreatorId = composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer, null)
            related = composite.decodeNullableSerializableElement(descriptor, 15, CommentRelatedDetailSerializer, null)
            location = composite.decodeNullableSerializableElement(descriptor, 16, CommentLocation.serializer(), null)
            status = composite.decodeIntElement(descriptor, 17)
            isDeleted = composite.decodeIntElement(descriptor, 18)
            deletedAt = composite.decodeNullableSerializableElement(descriptor, 19, LongSerializer, null)
            createdAt = composite.decodeLongElement(descriptor, 20)
            commentCount = composite.decodeLongElement(descriptor, 21)
            creator = composite.decodeSerializableElement(descriptor, 22, UserDetail.serializer(), null)
            replyCommentCreator = composite.decodeNullableSerializableElement(descriptor, 23, UserDetail.serializer(), null)
            replyCommentShadowType = composite.decodeNullableSerializableElement(descriptor, 24, IntSerializer, null)
            replyCommentShadow = composite.decodeNullableSerializableElement(descriptor, 25, CommentShadowInfo.serializer(), null)
            @Suppress("UNCHECKED_CAST")
            headChilds = composite.decodeNullableSerializableElement(
                descriptor,
                26,
                CommentDetail.childSerializers[26]!!.value as DeserializationStrategy<List<CommentDetail>?>,
                null
            )
            like = composite.decodeNullableSerializableElement(descriptor, 27, CommentLikeInfoSerializer, null)
            // All 28 low bits are set, one per element, because this branch read every element.
            // The required-field check below then always passes.
            seenMask = 0x0FFFFFFF
        } else {
            // Otherwise the format reports element indices in whatever order keys appear, and the
            // loop runs until it returns -1.
            var done = false
            while (!done) {
                // The index is the descriptor position. Keys absent from the input are never
                // returned, so their locals keep their initial values and their bits stay clear.
                // Any index outside 0-27 reaches the else branch and throws UnknownFieldException
                // carrying that index.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        commentId = composite.decodeStringElement(descriptor, 0)
                        // Each branch ORs in the bit for its own index. For example, reading
                        // creatorId adds 1 shl 1 = 2, so a mask of 3 means commentId and creatorId
                        // were both seen.
                        seenMask = seenMask or (1 shl 0)
                    }
                    1 -> {
                        creatorId = composite.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or (1 shl 1)
                    }
                    2 -> {
                        type = composite.decodeIntElement(descriptor, 2)
                        seenMask = seenMask or (1 shl 2)
                    }
                    3 -> {
                        parentId = composite.decodeStringElement(descriptor, 3)
                        seenMask = seenMask or (1 shl 3)
                    }
                    4 -> {
                        parentOwnerId = composite.decodeStringElement(descriptor, 4)
                        seenMask = seenMask or (1 shl 4)
                    }
                    5 -> {
                        level = composite.decodeIntElement(descriptor, 5)
                        seenMask = seenMask or (1 shl 5)
                    }
                    6 -> {
                        // The current value is passed as the previous value, so a key seen twice
                        // is decoded again with the earlier result in hand. For a plain Int the
                        // later value replaces it.
                        shadowType = composite.decodeNullableSerializableElement(descriptor, 6, IntSerializer, shadowType)
                        seenMask = seenMask or (1 shl 6)
                    }
                    7 -> {
                        shadowInfo = composite.decodeNullableSerializableElement(descriptor, 7, CommentShadowInfo.serializer(), shadowInfo)
                        seenMask = seenMask or (1 shl 7)
                    }
                    8 -> {
                        contentType = composite.decodeNullableSerializableElement(descriptor, 8, IntSerializer, contentType)
                        seenMask = seenMask or (1 shl 8)
                    }
                    9 -> {
                        // Passes the current content as the previous value, like the nullable
                        // branches, but the result is never null.
                        content = composite.decodeSerializableElement(descriptor, 9, CommentContentSerializer, content)
                        seenMask = seenMask or (1 shl 9)
                    }
                    10 -> {
                        contentAddition = composite.decodeNullableSerializableElement(descriptor, 10, CommentContentAddition.serializer(), contentAddition)
                        seenMask = seenMask or (1 shl 10)
                    }
                    11 -> {
                        rootId = composite.decodeStringElement(descriptor, 11)
                        seenMask = seenMask or (1 shl 11)
                    }
                    12 -> {
                        rootOwnerId = composite.decodeStringElement(descriptor, 12)
                        seenMask = seenMask or (1 shl 12)
                    }
                    13 -> {
                        replyCommentId = composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer, replyCommentId)
                        seenMask = seenMask or (1 shl 13)
                    }
                    14 -> {
                        replyCommentCreatorId = composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer, replyCommentCreatorId)
                        seenMask = seenMask or (1 shl 14)
                    }
                    15 -> {
                        related = composite.decodeNullableSerializableElement(
                            descriptor,
                            15,
                            CommentRelatedDetailSerializer,
                            related
                        )
                        seenMask = seenMask or (1 shl 15)
                    }
                    16 -> {
                        location = composite.decodeNullableSerializableElement(
                            descriptor,
                            16,
                            CommentLocation.serializer(),
                            location
                        )
                        seenMask = seenMask or (1 shl 16)
                    }
                    17 -> {
                        status = composite.decodeIntElement(descriptor, 17)
                        seenMask = seenMask or (1 shl 17)
                    }
                    18 -> {
                        isDeleted = composite.decodeIntElement(descriptor, 18)
                        seenMask = seenMask or (1 shl 18)
                    }
                    19 -> {
                        // deletedAt is optional, so it may be absent and stay null, or be present
                        // as an explicit null. Either way, bit 19 is not part of the required
                        // check.
                        deletedAt = composite.decodeNullableSerializableElement(descriptor, 19, LongSerializer, deletedAt)
                        seenMask = seenMask or (1 shl 19)
                    }
                    20 -> {
                        createdAt = composite.decodeLongElement(descriptor, 20)
                        seenMask = seenMask or (1 shl 20)
                    }
                    21 -> {
                        commentCount = composite.decodeLongElement(descriptor, 21)
                        seenMask = seenMask or (1 shl 21)
                    }
                    22 -> {
                        // creator is required, so this branch must run at least once or the mask
                        // check fails.
                        creator = composite.decodeSerializableElement(descriptor, 22, UserDetail.serializer(), creator)
                        seenMask = seenMask or (1 shl 22)
                    }
                    23 -> {
                        replyCommentCreator = composite.decodeNullableSerializableElement(descriptor, 23, UserDetail.serializer(), replyCommentCreator)
                        seenMask = seenMask or (1 shl 23)
                    }
                    24 -> {
                        replyCommentShadowType = composite.decodeNullableSerializableElement(descriptor, 24, IntSerializer, replyCommentShadowType)
                        seenMask = seenMask or (1 shl 24)
                    }
                    25 -> {
                        replyCommentShadow = composite.decodeNullableSerializableElement(descriptor, 25, CommentShadowInfo.serializer(), replyCommentShadow)
                        seenMask = seenMask or (1 shl 25)
                    }
                    26 -> {
                        // The same entry-26 list serializer as in childSerializers. Each child in
                        // the list runs this method again with its own mask.
                        @Suppress("UNCHECKED_CAST")
                        headChilds = composite.decodeNullableSerializableElement(
                            descriptor,
                            26,
                            CommentDetail.childSerializers[26]!!.value as DeserializationStrategy<List<CommentDetail>?>,
                            headChilds
                        )
                        seenMask = seenMask or (1 shl 26)
                    }
                    27 -> {
                        like = composite.decodeNullableSerializableElement(descriptor, 27, CommentLikeInfoSerializer, like)
                        // Bit 27 is the highest used; all 28 bits fit within the 32 of an Int.
                        seenMask = seenMask or (1 shl 27)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs after both branches and before the mask check, so a missing field is
        // reported only after the whole object has been consumed.
        composite.endStructure(descriptor)
        // Arguments are named, so their order here is free. The required elements' bits (0-5, 9,
        // 11, 12, 17, 18, 20-22) must all be set.
        if (seenMask and 0x761A3F != 0x761A3F) kotlinx.serialization.internal.throwMissingFieldException(seenMask, 0x761A3F, descriptor)
        // Each !! below applies to a required reference element whose bit the check above
        // confirmed, and the string and serializable decode calls return non-null values, so none
        // of them can throw here. For example, input missing status leaves bit 17 clear, so
        // seenMask and 0x761A3F differs from 0x761A3F and the call above throws before this point.
        return CommentDetail(
            commentId = commentId!!,
            creatorId = creatorId!!,
            type = type,
            parentId = parentId!!,
            parentOwnerId = parentOwnerId!!,
            level = level,
            shadowType = shadowType,
            shadowInfo = shadowInfo,
            contentType = contentType,
            content = content!!,
            contentAddition = contentAddition,
            rootId = rootId!!,
            rootOwnerId = rootOwnerId!!,
            replyCommentId = replyCommentId,
            replyCommentCreatorId = replyCommentCreatorId,
            related = related,
            location = location,
            status = status,
            isDeleted = isDeleted,
            deletedAt = deletedAt,
            createdAt = createdAt,
            commentCount = commentCount,
            creator = creator!!,
            replyCommentCreator = replyCommentCreator,
            replyCommentShadowType = replyCommentShadowType,
            replyCommentShadow = replyCommentShadow,
            headChilds = headChilds,
            like = like
        )
    }

    /**
     * Writes elements in index order. Required elements are written unconditionally. Each optional
     * element is written when shouldEncodeElementDefault says the format wants defaults, or when
     * its value is non-null. Example: with a format that does not encode defaults, a comment whose
     * replyCommentId is null omits index 13, and deserialize later leaves it null without failing
     * because bit 13 is not required.
     */
    override fun serialize(encoder: Encoder, obj: CommentDetail) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, obj.commentId)
        composite.encodeStringElement(descriptor, 1, obj.creatorId)
        composite.encodeIntElement(descriptor, 2, obj.type)
        composite.encodeStringElement(descriptor, 3, obj.parentId)
        composite.encodeStringElement(descriptor, 4, obj.parentOwnerId)
        composite.encodeIntElement(descriptor, 5, obj.level)
        // A null shadowType is written only when the format requests defaults, and then appears as
        // an explicit null.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || obj.shadowType != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, IntSerializer, obj.shadowType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || obj.shadowInfo != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, CommentShadowInfo.serializer(), obj.shadowInfo)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || obj.contentType != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, IntSerializer, obj.contentType)
        }
        // content is required and is always written, with no default check.
        composite.encodeSerializableElement(descriptor, 9, CommentContentSerializer, obj.content)
        if (composite.shouldEncodeElementDefault(descriptor, 10) || obj.contentAddition != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, CommentContentAddition.serializer(), obj.contentAddition)
        }
        composite.encodeStringElement(descriptor, 11, obj.rootId)
        composite.encodeStringElement(descriptor, 12, obj.rootOwnerId)
        if (composite.shouldEncodeElementDefault(descriptor, 13) || obj.replyCommentId != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, StringSerializer, obj.replyCommentId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || obj.replyCommentCreatorId != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, StringSerializer, obj.replyCommentCreatorId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || obj.related != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, CommentRelatedDetailSerializer, obj.related)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || obj.location != null) {
            composite.encodeNullableSerializableElement(descriptor, 16, CommentLocation.serializer(), obj.location)
        }
        // status and isDeleted are plain Ints and are always written, even when 0.
        composite.encodeIntElement(descriptor, 17, obj.status)
        composite.encodeIntElement(descriptor, 18, obj.isDeleted)
        if (composite.shouldEncodeElementDefault(descriptor, 19) || obj.deletedAt != null) {
            composite.encodeNullableSerializableElement(descriptor, 19, LongSerializer, obj.deletedAt)
        }
        composite.encodeLongElement(descriptor, 20, obj.createdAt)
        composite.encodeLongElement(descriptor, 21, obj.commentCount)
        // creator is always written; replyCommentCreator below follows the optional rule.
        composite.encodeSerializableElement(descriptor, 22, UserDetail.serializer(), obj.creator)
        if (composite.shouldEncodeElementDefault(descriptor, 23) || obj.replyCommentCreator != null) {
            composite.encodeNullableSerializableElement(descriptor, 23, UserDetail.serializer(), obj.replyCommentCreator)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 24) || obj.replyCommentShadowType != null) {
            composite.encodeNullableSerializableElement(descriptor, 24, IntSerializer, obj.replyCommentShadowType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 25) || obj.replyCommentShadow != null) {
            composite.encodeNullableSerializableElement(descriptor, 25, CommentShadowInfo.serializer(), obj.replyCommentShadow)
        }
        // Each child in headChilds is encoded through this same method, so output depth follows
        // the nesting of headChilds.
        if (composite.shouldEncodeElementDefault(descriptor, 26) || obj.headChilds != null) {
            @Suppress("UNCHECKED_CAST")
            composite.encodeNullableSerializableElement(
                descriptor,
                26,
                CommentDetail.childSerializers[26]!!.value as SerializationStrategy<List<CommentDetail>>,
                obj.headChilds
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 27) || obj.like != null) {
            composite.encodeNullableSerializableElement(descriptor, 27, CommentLikeInfoSerializer, obj.like)
        }
        // Closes the structure opened above; the format may need this call to finish the object.
        composite.endStructure(descriptor)
    }
}
