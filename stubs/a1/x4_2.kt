// Stands in for material3's DividerKt (R8 name a1.x4_2): d = HorizontalDivider(modifier, thickness, color) in its
// compiled form, with the caller's flags and mask.
package a1

import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import composebridge.callCompiled

object x4_2 {
    @JvmStatic
    fun d(modifier: Modifier?, thickness: Float, color: Long, composer: t_2, changed: Int, defaults: Int) {
        callCompiled(Class.forName("androidx.compose.material3.DividerKt"), "HorizontalDivider-9IZ8Weo", modifier, thickness, color, composer, changed, defaults)
    }
}
