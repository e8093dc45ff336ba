/*
 * Holds two optional string lists, atConcepts and atUsers, with hand-written equality and hashing
 * over both. A null list and an empty list count as different values.
 */
package videofeed.apimodels

import kotlinx.serialization.Serializable

@Serializable
class CommentRelated(
    val atConcepts: List<String>? = null,
    val atUsers: List<String>? = null,
) {
    override fun toString(): String {
        return "CommentRelated(atConcepts=$atConcepts, atUsers=$atUsers)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentRelated) return false

        if (atConcepts != other.atConcepts) return false
        if (atUsers != other.atUsers) return false

        return true
    }

    /**
     * A null list contributes 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = atConcepts?.hashCode() ?: 0
        result = 31 * result + (atUsers?.hashCode() ?: 0)
        return result
    }

    companion object {
    }
}
