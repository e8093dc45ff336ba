// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt (R8 name l1.j_2):
// c = rememberComposableLambda(key, tracked = true, block). R8 merged the runtime's thread helpers in:
// b() = currentThreadId, b = the empty ThreadMap (l1.l_2).
package l1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.t_2
import composebridge.Compiled
import composebridge.ObfuscatedBlock

object j_2 {
    @JvmField
    val b = l_2(0, LongArray(0), arrayOfNulls(0))

    @JvmStatic
    fun b(): Long = Thread.currentThread().id

    @JvmStatic
    fun c(key: Int, block: Any, composer: t_2): e_2 =
        // A Kotlin composable lambda (a function returning one, such as LoginFormContent) is one
        // already, called by the runtime with the arity it needs.
        if (block is ComposableLambda) e_2(block)
        else e_2(Compiled.rememberComposableLambda(key, ObfuscatedBlock.of(block), composer.real)).also { composer.sync() }
}
