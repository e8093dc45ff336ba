// Stands in for foundation's LazyStaggeredGridScope as R8 named it (f0.d_2). The real scope is a sealed interface, so
// this holds it (a staggered grid's stand-in calls the decompiled content with f0.d_2(scope)): q = item$default(scope,
// key, content, mask) as a full-line item, mask bit 1 leaving the key out; r = items(count, key, contentType, span,
// content). Contents are ComposableLambdas of (LazyStaggeredGridItemScope[, index]), given the item scope as f0.f_2.
package f0

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.currentComposer

class d_2(@JvmField val real: LazyStaggeredGridScope) {
    @Suppress("UNCHECKED_CAST")
    fun r(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, span: Function1<*, *>?, content: l1.e_2) =
        real.items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, span as ((Int) -> StaggeredGridItemSpan)?) { index ->
            content.real.invoke(f_2(this), index, currentComposer, 0)
        }

    companion object {
        @JvmStatic
        fun q(scope: d_2, key: Any?, content: l1.e_2, mask: Int) =
            scope.real.item(if (mask and 1 != 0) null else key, span = StaggeredGridItemSpan.FullLine) {
                content.real.invoke(f_2(this), currentComposer, 0)
            }
    }
}
