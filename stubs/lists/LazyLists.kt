// Stands in for foundation's LazyDslKt under the renamed name lists.LazyLists: lazyColumn = LazyColumn in compiled
// form (the same as lists.ListLayouts.lazyColumn), its state given as the app.editor.AccountViewModel stand-in.
package lists

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.editor.AccountViewModel

object LazyLists {
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier, state: AccountViewModel?, contentPadding: PaddingValues, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, reverseLayout: Boolean, overscroll: Any?,
        content: Function1<*, *>, composer: t_2, changed: Int, defaults: Int,
    ) = ListLayouts.lazyColumn(
        modifier, state?.real, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout, overscroll,
        content, composer, changed, defaults,
    )
}
