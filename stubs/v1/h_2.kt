// Stands in for androidx.compose.ui.draw's modifier functions (R8 merged class v1.h_2):
// c = Modifier.clip(shape), i = Modifier.alpha(alpha).
package v1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import r1.p_2

object h_2 {
    @JvmStatic
    fun c(modifier: Modifier, shape: Shape): p_2 = p_2.of(modifier.clip(shape))

    @JvmStatic
    fun i(modifier: Modifier, alpha: Float): p_2 = p_2.of(modifier.alpha(alpha))
}
