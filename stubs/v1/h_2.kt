// Stands in for androidx.compose.ui.draw's modifier functions (R8 merged class v1.h_2):
// c = Modifier.clip(shape), i = Modifier.alpha(alpha) (a too, as ComposeHelpers names it), j = Modifier.shadow(elevation, shape,
// ambientColor, spotColor) with a defaults mask (16 spotColor; clip keeps its default).
package v1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape
import r1.p_2

object h_2 {
    @JvmStatic
    fun c(modifier: Modifier, shape: Shape): p_2 = p_2.of(modifier.clip(shape))

    @JvmStatic
    fun j(modifier: Modifier, elevation: Float, shape: Shape, ambientColor: Long, spotColor: Long, defaults: Int): p_2 =
        p_2.of(
            modifier.shadow(
                elevation.dp, shape, ambientColor = Color(ambientColor.toULong()),
                spotColor = if (defaults and 16 != 0) DefaultShadowColor else Color(spotColor.toULong()),
            )
        )

    @JvmStatic
    fun i(modifier: Modifier, alpha: Float): p_2 = p_2.of(modifier.alpha(alpha))

    @JvmStatic
    fun a(modifier: Modifier, alpha: Float): p_2 = i(modifier, alpha)
}
