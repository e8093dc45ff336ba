// Stands in for foundation's LazyListScope.item$default under the renamed name app.lazylist.LazyItemsBuilder:
// addItem(scope, key, content, mask) = scope.item(key) { content }, mask bit 1 leaving the key out; the content
// gets the item scope as d0.b_2 (as d0.g_2 does).
package app.lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

object LazyItemsBuilder {
    @JvmStatic
    fun addItem(scope: LazyListScope, key: Any?, content: l1.e_2, mask: Int) {
        scope.item(if (mask and 1 != 0) null else key) { content.invoke(d0.b_2(this), currentComposer, 0) }
    }
}
