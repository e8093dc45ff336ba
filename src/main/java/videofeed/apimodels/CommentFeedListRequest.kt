/*
 * Serializable request naming a feed and page size, with optional page number or cursor.
 */
package videofeed.apimodels

import kotlinx.serialization.Serializable

@Serializable
data class CommentFeedListRequest(
    val feedId: String,
    val pageNo: Int? = null,
    val pageSize: Int,
    val cursor: String? = null,
)
