/*
 * Reads a State's current value and maps it by kind: a positivity test, a clamp to 0..1, a
 * filtered back stack, or a new b_2 built from the value's a.
 */
package app.ui.content2

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import x1.b_2

class StateValueLambda(
    private val state: State<*>,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // True only above zero; zero and negatives give false.
            0 -> (state.value as Number).toFloat() > 0f
            1 -> (state.value as Number).toFloat() > 0f
            2 -> {
                val p = (state.value as Number).toFloat()
                // At or below 0 gives 0, at or above 1 gives 1; between, the value is kept, so 0.4
                // stays 0.4.
                if (p <= 0f) 0f
                else if (p >= 1f) 1f
                else ((p - 0f) / (1f - 0f)).coerceIn(0f, 1f)
            }
            // Keeps only the entries whose destination is a composable screen.
            3 -> (state.value as List<NavBackStackEntry>).filter { it.destination.navigatorName == "composable" }
            4 -> {
                val p = (state.value as Number).toFloat()
                if (p <= 0f) 0f
                else if (p >= 1f) 1f
                else ((p - 0f) / (1f - 0f)).coerceIn(0f, 1f)
            }
            5 -> {
                val v = state.value as b_2
                b_2(v.a)
            }
            else -> {
                b_2(((state.value as b_2).a))
            }
        }
    }
}
