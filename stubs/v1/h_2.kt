// Stands in for androidx.compose.ui.draw's modifier functions (R8 merged class v1.h_2):
// i = Modifier.alpha(alpha).
package v1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import r1.p_2

object h_2 {
    @JvmStatic
    fun i(modifier: Modifier, alpha: Float): p_2 = p_2.of(modifier.alpha(alpha))
}
