// Stands in for foundation's BackgroundKt and ClickableKt under the renamed name modifiers.ScopeHelper,
// as v.m_2: background = background(color, shape) (m_2.g), clickable = clickable(onClick) with a defaults mask (m_2.m);
// border = border(width in dp, colour, shape).
package modifiers

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import r1.p_2
import v.m_2

object ScopeHelper {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): p_2 = m_2.g(modifier, color, shape)

    @JvmStatic
    fun clickable(defaults: Int, onClickLabel: String?, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): p_2 =
        @Suppress("UNCHECKED_CAST") m_2.m(defaults, onClickLabel, modifier, onClick as () -> Unit, enabled)

    @JvmStatic
    fun border(modifier: Modifier, width: Number, color: Long, shape: Shape): p_2 = p_2.of(
        modifier.border(androidx.compose.ui.unit.Dp(width.toFloat()), androidx.compose.ui.graphics.Color(color.toULong()), shape),
    )
}
