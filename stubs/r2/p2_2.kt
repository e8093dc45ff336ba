// Stands in for compose-ui's WindowRecomposer_androidKt (R8 name r2.p2_2): b = View.compositionContext,
// a = getAnimationScaleFlowFor(context) (internal there).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r2

import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.compositionContext

object p2_2 {
    @JvmStatic
    fun a(context: android.content.Context): kotlinx.coroutines.flow.StateFlow<Float> =
        androidx.compose.ui.platform.getAnimationScaleFlowFor(context)

    @JvmStatic
    fun b(view: View): CompositionContext? = view.compositionContext
}
