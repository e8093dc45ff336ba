// Stands in for androidx.compose.foundation.BackgroundKt and kin (R8 name v.m_2):
// g = Modifier.background(color, shape).
package v

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import r1.p_2

object m_2 {
    @JvmStatic
    fun g(modifier: Modifier, color: Long, shape: Shape): p_2 = p_2.of(modifier.background(Color(color.toULong()), shape))
}
