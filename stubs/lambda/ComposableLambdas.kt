// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt under the renamed name
// lambda.ComposableLambdas: rememberLambda = rememberComposableLambda(key, tracked = true, block), as l1.j_2.c.
package lambda

import androidx.compose.runtime.t_2

object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: t_2): l1.e_2 = l1.j_2.c(key, block, composer)
}
