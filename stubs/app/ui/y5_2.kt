// Stands in for material3's SurfaceKt (R8 name app.ui.y5_2): a = Surface(modifier, shape, color,
// contentColor, tonalElevation, shadowElevation, border, content) in its compiled form.
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import composebridge.ObfuscatedBlock
import composebridge.callCompiled

object y5_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: t_2, changed: Int, defaults: Int,
    ) {
        callCompiled(
            Class.forName("androidx.compose.material3.SurfaceKt"), "Surface-T9BRK9s", modifier, shape, color, contentColor, tonalElevation, shadowElevation,
            border, content as? Function2<*, *, *> ?: ObfuscatedBlock(content), composer, changed, defaults,
        )
    }
}
