// Stands in for foundation's ImageKt and BackgroundKt under the renamed name app.foundation.Drawing, as
// v.m_2: image = Image(painter, ...) in its compiled form, background = background(color, shape).
package app.foundation

import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import r1.p_2
import v.m_2

object Drawing {
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Any?, contentScale: Any?, alpha: Float,
        colorFilter: Any?, composer: t_2, changed: Int, defaults: Int,
    ) = m_2.c(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): p_2 = m_2.g(modifier, color, shape)
}
