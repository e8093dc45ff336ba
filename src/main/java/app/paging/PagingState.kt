package app.paging

import app.pelvalia.VideoItem

/**
 * A video pager's list and position (CoroutineTaskRunner kind 10): [reset] is true when the list
 * was replaced rather than extended, so the pager starts again at [index] 0.
 */
data class PagingState(val items: List<VideoItem> = emptyList(), val index: Int = 0, val reset: Boolean = false)
