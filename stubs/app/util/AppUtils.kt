// Stands in for library helpers gathered under one renamed facade: createLazy/newLazy = kotlin lazy,
// roundToInt = kotlin.math.roundToInt, getKoin = GlobalContext.get().
package app.util

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import kotlin.math.roundToInt

object AppUtils {
    @JvmStatic
    fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    @JvmStatic
    fun <T> newLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun getKoin(): Koin = GlobalContext.get()
}
