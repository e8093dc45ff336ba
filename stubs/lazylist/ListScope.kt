// Stands in for foundation's LazyListScope under the renamed name lazylist.ListScope, in compiled form:
// items(count, key, contentType, content) and addItem(content) = items/item with the content a
// ComposableLambda of (LazyItemScope, index) or (LazyItemScope), given the item scope as d0.b_2 (as d0.g_2 does).
package lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import l1.e_2

typealias ListScope = LazyListScope

@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: Any?, contentType: Any?, content: e_2) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?) { index -> content.real.invoke(d0.b_2(this), index, currentComposer, 0) }

fun LazyListScope.addItem(key: Any? = null, content: e_2) = item(key) { content.real.invoke(d0.b_2(this), currentComposer, 0) }
