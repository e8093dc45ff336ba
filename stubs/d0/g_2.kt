// Stands in for foundation's LazyListScope as R8 named it (d0.g_2, the scope LazyColumn/LazyRow hand their content;
// dm.a_2.f/g wrap the real one in it): q = item$default(scope, key, content, mask), mask bit 1 leaving the key out;
// r = items(count, key, contentType, content). Contents are ComposableLambdas of (LazyItemScope[, index]),
// given the item scope as d0.b_2.
package d0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class g_2(@JvmField val real: LazyListScope) : LazyListScope by real {
    @Suppress("UNCHECKED_CAST")
    fun r(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, content: l1.e_2) =
        real.items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?) { index ->
            content.real.invoke(b_2(this), index, currentComposer, 0)
        }

    companion object {
        @JvmStatic
        fun q(scope: g_2, key: Any?, content: l1.e_2, mask: Int) =
            scope.real.item(if (mask and 1 != 0) null else key) { content.real.invoke(b_2(this), currentComposer, 0) }
    }
}
