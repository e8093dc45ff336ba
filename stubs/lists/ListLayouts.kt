// Stands in for foundation's LazyDslKt under the renamed name lists.ListLayouts: lazyColumn =
// LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
// content) in compiled form; what the callers leave null or to the defaults mask keeps its default
// (a null state or arrangement too).
package lists

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composebridge.composeIn

object ListLayouts {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lazyColumn(
        modifier: Modifier, state: LazyListState?, contentPadding: PaddingValues, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, reverseLayout: Boolean, overscroll: Any?,
        content: Function1<*, *>, composer: t_2, changed: Int, defaults: Int,
    ) = composeIn(composer, changed) {
        LazyColumn(
            modifier, state ?: rememberLazyListState(), contentPadding, reverseLayout,
            verticalArrangement ?: if (reverseLayout) Arrangement.Bottom else Arrangement.Top,
            horizontalAlignment ?: Alignment.Start, flingBehavior ?: ScrollableDefaults.flingBehavior(),
        ) { (content as (LazyListScope) -> Any?).invoke(this) }
    }
}
