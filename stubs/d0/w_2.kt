// Stands in for an R8-merged suspend lambda under foundation's lazy-list package name (R8 name d0.w_2),
// as the like/follow page (FeedComposables.FeedRoute) launches it once with its LazyListState: kind 1
// brings the list back to its first item when the page is shown (LazyListState.scrollToItem).
package d0

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class w_2(
    private val state: LazyListState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> state.scrollToItem(0)
        }
    }
}
