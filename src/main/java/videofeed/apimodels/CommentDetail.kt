/*
 * Models one comment for serialization with kotlinx.serialization: the ids of the comment, its
 * parent, its root and the comment it replies to, plus content, status, timestamps, creator
 * profiles, an optional list of child comments of the same type, and like state. Equality and
 * hashing are written out by hand over all 28 properties, so two instances match only when every
 * field matches, nested children and like info included. The companion exposes a table of
 * per-element serializers in which only the child-comment list is set. That entry is built lazily
 * because its element serializer is this class's own.
 */
package videofeed.apimodels

import com.evbevio.sharedapi.UserDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Properties with no default must be present when decoding. The nullable ones default to null, so
 * an absent key yields null rather than an error. The like field is read and written through
 * CommentLikeInfoSerializer instead of CommentLikeInfo's own serializer.
 */
@Serializable
class CommentDetail(
    val commentId: String,
    val creatorId: String,
    val type: Int,
    val parentId: String,
    val parentOwnerId: String,
    val level: Int,
    val shadowType: Int? = null,

    val shadowInfo: CommentShadowInfo? = null,

    val contentType: Int? = null,

    val content: CommentContent,
    val contentAddition: CommentContentAddition? = null,
    val rootId: String,
    val rootOwnerId: String,
    val replyCommentId: String? = null,
    val replyCommentCreatorId: String? = null,

    val related: CommentRelatedDetail? = null,

    val location: CommentLocation? = null,

    val status: Int,
    val isDeleted: Int,
    val deletedAt: Long? = null,
    val createdAt: Long,
    val commentCount: Long,

    val creator: UserDetail,
    val replyCommentCreator: UserDetail? = null,
    val replyCommentShadowType: Int? = null,
    val replyCommentShadow: CommentShadowInfo? = null,
    val headChilds: List<CommentDetail>? = null,
    @Serializable(with = CommentLikeInfoSerializer::class) val like: CommentLikeInfo? = null,

    ) {
    /** This comment with its like status set (1 liked, 0 not); the like count stays as it is. */
    fun copy(isLiked: Boolean): CommentDetail = CommentDetail(
        commentId, creatorId, type, parentId, parentOwnerId, level, shadowType, shadowInfo, contentType, content, contentAddition,
        rootId, rootOwnerId, replyCommentId, replyCommentCreatorId, related, location, status, isDeleted, deletedAt, createdAt,
        commentCount, creator, replyCommentCreator, replyCommentShadowType, replyCommentShadow, headChilds,
        CommentLikeInfo(3, if (isLiked) 1 else 0, like?.belikeCount ?: 0L),
    )

    /**
     * Prints every property, and headChilds is rendered through each child's toString, so a deep
     * reply tree produces a correspondingly long string.
     */
    override fun toString(): String {
        return "CommentDetail(commentId=$commentId, creatorId=$creatorId, type=$type, parentId=$parentId, parentOwnerId=$parentOwnerId, level=$level, shadowType=$shadowType, shadowInfo=$shadowInfo, contentType=$contentType, content=$content, contentAddition=$contentAddition, rootId=$rootId, rootOwnerId=$rootOwnerId, replyCommentId=$replyCommentId, replyCommentCreatorId=$replyCommentCreatorId, related=$related, location=$location, status=$status, isDeleted=$isDeleted, deletedAt=$deletedAt, createdAt=$createdAt, commentCount=$commentCount, creator=$creator, replyCommentCreator=$replyCommentCreator, replyCommentShadowType=$replyCommentShadowType, replyCommentShadow=$replyCommentShadow, headChilds=$headChilds, like=$like)"
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. For headChilds
     * it compares list contents, which recurses into each child's equals. A result of
     * copy(isLiked) differs from its source whenever the like info changes: for example, a source
     * whose like is null against a copy holding CommentLikeInfo(3, 1, 0).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentDetail) return false

        if (commentId != other.commentId) return false
        if (creatorId != other.creatorId) return false
        if (type != other.type) return false
        if (parentId != other.parentId) return false
        if (parentOwnerId != other.parentOwnerId) return false
        if (level != other.level) return false
        if (shadowType != other.shadowType) return false
        if (shadowInfo != other.shadowInfo) return false
        if (contentType != other.contentType) return false
        if (content != other.content) return false
        if (contentAddition != other.contentAddition) return false
        if (rootId != other.rootId) return false
        if (rootOwnerId != other.rootOwnerId) return false
        if (replyCommentId != other.replyCommentId) return false
        if (replyCommentCreatorId != other.replyCommentCreatorId) return false
        if (related != other.related) return false
        if (location != other.location) return false
        if (status != other.status) return false
        if (isDeleted != other.isDeleted) return false
        if (deletedAt != other.deletedAt) return false
        if (createdAt != other.createdAt) return false
        if (commentCount != other.commentCount) return false
        if (creator != other.creator) return false
        if (replyCommentCreator != other.replyCommentCreator) return false
        if (replyCommentShadowType != other.replyCommentShadowType) return false
        if (replyCommentShadow != other.replyCommentShadow) return false
        if (headChilds != other.headChilds) return false
        if (like != other.like) return false

        return true
    }

    /**
     * Combines the same fields that equals checks, so equal instances hash alike. Each step
     * multiplies by 31 and adds the next field's hash: Int fields add their raw value, null fields
     * add 0, and overflow wraps.
     */
    override fun hashCode(): Int {
        var result = commentId.hashCode()
        result = 31 * result + creatorId.hashCode()
        result = 31 * result + type
        result = 31 * result + parentId.hashCode()
        result = 31 * result + parentOwnerId.hashCode()
        result = 31 * result + level
        result = 31 * result + (shadowType?.hashCode() ?: 0)
        result = 31 * result + (shadowInfo?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        result = 31 * result + (contentAddition?.hashCode() ?: 0)
        result = 31 * result + rootId.hashCode()
        result = 31 * result + rootOwnerId.hashCode()
        result = 31 * result + (replyCommentId?.hashCode() ?: 0)
        result = 31 * result + (replyCommentCreatorId?.hashCode() ?: 0)
        result = 31 * result + (related?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + isDeleted
        result = 31 * result + (deletedAt?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + commentCount.hashCode()
        result = 31 * result + creator.hashCode()
        result = 31 * result + (replyCommentCreator?.hashCode() ?: 0)
        result = 31 * result + (replyCommentShadowType?.hashCode() ?: 0)
        result = 31 * result + (replyCommentShadow?.hashCode() ?: 0)
        result = 31 * result + (headChilds?.hashCode() ?: 0)
        result = 31 * result + (like?.hashCode() ?: 0)
        return result
    }

    /**
     * The array has 28 slots, matching the 28 constructor properties, and every slot except 26
     * stays null. Wrapping the list serializer in lazy delays building it until it is first read.
     */
    companion object {
        /** Element 26's serializer (headChilds), which CommentDetailSerializer reads by index. */
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls<Lazy<KSerializer<*>>>(28).also { it[26] = lazy { ListSerializer(serializer()) } }
    }
}
