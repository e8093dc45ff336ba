// Stands in for kotlin.LazyKt (obfuscated facade): I and lazy = lazy(mode, initializer); R8 merged
// kotlin.math's roundToLong in as N.
package bk

import kotlin.math.roundToLong

object a_2 {
    @JvmStatic
    fun <T> I(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    @JvmStatic
    fun N(x: Double): Long = x.roundToLong()
}
