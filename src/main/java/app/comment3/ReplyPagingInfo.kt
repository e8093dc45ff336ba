/*
 * Paging state for one parent's replies; its hasMore flag feeds updateExpandControl.
 */
package app.comment3

data class ReplyPagingInfo(
    val page: Int,
    val cursor: String?,
    val hasMore: Boolean
)
