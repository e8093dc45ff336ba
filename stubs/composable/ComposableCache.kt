// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl under the renamed name
// composable.ComposableCache (see l1.e_2).
package composable

import androidx.compose.runtime.internal.ComposableLambda

class ComposableCache(real: ComposableLambda) : l1.e_2(real) {
    constructor(block: Any, key: Int, tracked: Boolean) : this(l1.e_2(block, key, tracked).real)

    companion object {
        /** rememberComposableLambda(key, tracked = true, block). */
        @JvmStatic
        fun remember(key: Int, block: Any, composer: androidx.compose.runtime.t_2): ComposableCache =
            ComposableCache(l1.j_2.c(key, block, composer).real)
    }
}
