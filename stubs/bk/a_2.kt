// Stands in for kotlin.LazyKt (obfuscated facade): I and lazy = lazy(mode, initializer).
package bk

object a_2 {
    @JvmStatic
    fun <T> I(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)
}
