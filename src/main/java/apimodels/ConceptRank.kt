/*
 * Serializable ranking entry for one concept: name, optional avatar, and counts of new fans, feeds
 * and comments.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable
data class ConceptRank(
    val conceptId: String,
    val name: String,
    val avatar: String? = null,
    val newFanCount: Long,
    val newFeedCount: Long,
    val newCommentCount: Long
)
