// Stands in for foundation's LazyDslKt under the renamed name app.lazy.LazyLists: LazyColumn in its
// compiled form (modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
// reverseLayout, overscroll, content, composer, changed, defaults), as dm.a_2.f.
package app.lazy

import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier

object LazyLists {
    @JvmStatic
    fun LazyColumn(
        modifier: Modifier, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, overscroll: Any?, content: Function1<*, *>, composer: t_2, changed: Int, defaults: Int,
    ) = dm.a_2.f(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout, overscroll, content, composer, changed, defaults)
}
