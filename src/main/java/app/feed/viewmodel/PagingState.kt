/*
 * Where the next page starts; the defaults mean page 1 and no cursor.
 */
package app.feed.viewmodel

data class PagingState(
    val cursor: String? = null,
    val nextPageNo: Int = 1
)
