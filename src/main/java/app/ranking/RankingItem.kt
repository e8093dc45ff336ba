/*
 * Immutable ranking entry holding an id, name, nullable avatar, three Long counts and an Int rank.
 */
package app.ranking

data class RankingItem(
    val id: String,
    val name: String,
    val avatar: String?,
    val newFanCount: Long,
    val newFeedCount: Long,
    val newCommentCount: Long,
    val rank: Int
)
