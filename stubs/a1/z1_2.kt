// Stands in for material3's IconKt (R8 name a1.z1_2): a = Icon(painter), b = Icon(painter, image vector or bitmap,
// contentDescription, modifier, tint) in its compiled form, with the caller's flags and mask.
package a1

import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import composebridge.callCompiled

object z1_2 {
    /** Icon(painter, ...), the same call as [b]. */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: t_2, changed: Int, defaults: Int) =
        b(painter, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun b(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: t_2, changed: Int, defaults: Int) {
        callCompiled(
            Class.forName("androidx.compose.material3.IconKt"), "Icon-ww6aTOc", icon, contentDescription, modifier, tint,
            composer, changed, defaults,
        )
    }
}
