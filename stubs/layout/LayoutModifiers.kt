// Stands in for foundation-layout's PaddingKt under the renamed name layout.LayoutModifiers, as
// b0.c_2: padding = padding(horizontal, vertical) with a defaults mask.
package layout

import androidx.compose.ui.Modifier
import b0.c_2
import r1.p_2

object LayoutModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): p_2 =
        c_2.B(modifier, horizontal, vertical, defaults)
}
