// Stands in for androidx.compose.ui.draw's ClipKt under the renamed name app.draw.DrawModifiers: clip,
// as v1.h_2.c; background(color, shape) and clickable(interactionSource, indication, enabled, role, onClick)
// with a defaults mask (4 enabled, 16 role), as foundation's v.m_2.g and v.m_2.l.
package app.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import r1.p_2
import v1.h_2

object DrawModifiers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): p_2 = h_2.c(modifier, shape)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): p_2 = v.m_2.g(modifier, color, shape)

    @JvmStatic
    fun clickable(modifier: Modifier, interactionSource: Any?, indication: Any?, enabled: Boolean, role: Any?, onClick: Function0<*>, defaults: Int): p_2 =
        v.m_2.l(modifier, interactionSource, indication, enabled, role, { onClick() }, defaults)
}
