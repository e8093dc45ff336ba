// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl (R8 name l1.e_2; the other
// names it goes by, such as composables.ComposableCache, extend it): holds the real
// ComposableLambda, whose body hands its composer on as t_2.
package l1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.t_2
import composebridge.ObfuscatedBlock

open class e_2(@JvmField val real: ComposableLambda) : ComposableLambda by real {
    constructor(block: Any, key: Int, tracked: Boolean) :
        this(composableLambdaInstance(key, tracked, ObfuscatedBlock.of(block)))

    override fun invoke(c: Composer, changed: Int): Any? = real.invoke(t_2.unwrap(c), changed)

    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? = real.invoke(p1, t_2.unwrap(c), changed)

    override fun equals(other: Any?): Boolean = other is e_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
