// Stands in for compose-ui's WindowRecomposer_androidKt (R8 name r2.p2_2): b = View.compositionContext.
package r2

import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.compositionContext

object p2_2 {
    @JvmStatic
    fun b(view: View): CompositionContext? = view.compositionContext
}
