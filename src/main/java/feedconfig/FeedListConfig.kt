package feedconfig

import androidx.compose.foundation.layout.PaddingValues
import listui.ListArrangement

/**
 * How ChannelReader lays a feed list out: the arrangement it was made with, the space between
 * items, the list's padding and whether a pull-to-refresh box wraps it.
 */
data class FeedListConfig(
    val arrangement: ListArrangement,
    val itemSpacing: Float,
    val contentPadding: PaddingValues,
    val pullToRefreshEnabled: Boolean
)
