/*
 * The cursor and page number for the next load, which start at page 1 with no cursor.
 */
package app.compose

internal data class PagingState(val cursor: String? = null, val nextPageNo: Int = 1)
