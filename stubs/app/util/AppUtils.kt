// Stands in for library helpers gathered under one renamed facade: createLazy/newLazy = kotlin lazy,
// roundToInt = kotlin.math.roundToInt, getKoin = GlobalContext.get(). CreateCharacterButton is an app
// composable the facade also held (RecommendCardLambda, SwitchedComposableLambda kind 26); written from them.
package app.util

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import composebridge.composeIn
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

    /** The recommendation list's "创建角色" button, calling [onClick]. */
    @JvmStatic
    fun CreateCharacterButton(onClick: Function0<*>, composer: t_2, changed: Int) = composeIn(composer, changed) {
        Button(onClick = { onClick() }) { Text("创建角色") }
    }
}
