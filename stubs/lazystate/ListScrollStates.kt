// Stands in for foundation's LazyListState under the renamed name lazystate.ListScrollState (the same stand-in as
// app.editor.AccountViewModel) and LazyListStateKt as lazystate.ListScrollStates: rememberListState(index, offset,
// defaults) = rememberLazyListState, called with the Composer passed by hand.
package lazystate

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import app.editor.AccountViewModel

typealias ListScrollState = AccountViewModel

object ListScrollStates {
    @JvmStatic
    fun rememberListState(index: Int, offset: Int, defaults: Int, composer: t_2): AccountViewModel {
        val real = Class.forName("androidx.compose.foundation.lazy.LazyListStateKt")
            .getMethod("rememberLazyListState", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Composer::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .invoke(null, index, offset, composer.real, 0, defaults) as LazyListState
        composer.sync()
        return AccountViewModel(real)
    }
}
