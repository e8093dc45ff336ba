// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt (R8 name l1.j_2):
// c = rememberComposableLambda(key, tracked = true, block).
package l1

import androidx.compose.runtime.t_2
import composebridge.Compiled
import composebridge.ObfuscatedBlock

object j_2 {
    @JvmStatic
    fun c(key: Int, block: Any, composer: t_2): e_2 =
        e_2(Compiled.rememberComposableLambda(key, ObfuscatedBlock.of(block), composer.real)).also { composer.sync() }
}
