package feedlist

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** What PagedFeedList draws between two rows (ChannelReader makes kind 0: a thin line). */
class ListDividers(@JvmField val kind: Int) {
    @Composable
    fun Between() {
        if (kind == 0) HorizontalDivider()
    }
}
