// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt under the renamed name
// composables.ComposableLambdas: rememberLambda = rememberComposableLambda(key, true, block).
package composables

import androidx.compose.runtime.t_2

object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: t_2): ComposableCache = ComposableCache(l1.j_2.c(key, block, composer).real)
}
