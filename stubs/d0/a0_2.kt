// Stands in for foundation's rememberLazyListState as R8 placed it (R8 name d0.a0_2, the LazyListState
// class): a(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset, defaults mask, composer).
package d0

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.t_2
import composebridge.Compiled

object a0_2 {
    @JvmStatic
    fun a(index: Int, offset: Int, defaults: Int, composer: t_2): LazyListState {
        val state = Compiled.rememberLazyListState(index, offset, composer.real, 0, defaults)
        composer.sync()
        return state
    }
}
