/*
 * One page of followed-concept items, with a more-pages flag, the next page number and a cursor
 * string.
 */
package app.concept5

internal data class FollowedConceptPage(
    internal val items: ArrayList<FollowedConceptItem>,
    internal val hasMore: Boolean,
    internal val nextPageNo: Int,
    internal val cursor: String
)
