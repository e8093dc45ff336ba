// Stands in for foundation's LazyGridScope under the renamed name grid.GridScope, in compiled form:
// items(count, key, contentType, content) and addItem(span, content) = items/item with the content a
// ComposableLambda of (LazyGridItemScope, index) or (LazyGridItemScope); items hands the scope over as
// e0.j_2, which compiled content casts it to.
package grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

typealias GridScope = LazyGridScope

@Suppress("UNCHECKED_CAST")
fun LazyGridScope.items(count: Int, key: Any?, contentType: Any?, content: ComposableLambda) =
    items(count, key as ((Int) -> Any)?, null, contentType as (Int) -> Any?) { index -> content.invoke(e0.j_2(this), index, currentComposer, 0) }

@Suppress("UNCHECKED_CAST")
fun LazyGridScope.addItem(key: Any? = null, span: Any? = null, content: Any) =
    item(key, span as (LazyGridItemSpanScope.() -> GridItemSpan)?) { (content as Function3<Any?, Composer, Int, Any?>).invoke(this, currentComposer, 0) }
