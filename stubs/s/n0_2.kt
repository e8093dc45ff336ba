// Stands in for androidx.compose.animation.EnterExitTransitionKt (R8 name s.n0_2):
// c = slideInHorizontally(animationSpec, initialOffsetX), d = slideOutHorizontally(animationSpec, targetOffsetX).
package s

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

object n0_2 {
    /**
     * Unlike the library's typed lambda, the offset's result is cast to Int, so another type
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<*>, initialOffsetX: (Any?) -> Any?): EnterTransition =
        slideInHorizontally(animationSpec as FiniteAnimationSpec<IntOffset>) { initialOffsetX(it) as Int }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<*>, targetOffsetX: (Any?) -> Any?): ExitTransition =
        slideOutHorizontally(animationSpec as FiniteAnimationSpec<IntOffset>) { targetOffsetX(it) as Int }
}
