// Stands in for foundation-layout's PaddingKt under the renamed name layout.LayoutModifiers, as
// b0.c_2: padding = padding(horizontal, vertical) with a defaults mask (also named paddingWithDefaults)
// or without; paddingSidesWithDefaults = padding(start, top, end, bottom) with a defaults mask;
// statusBarsPadding and navigationBarsPadding (WindowInsetsPaddingKt) and spacer (SpacerKt) as b0.c_2 holds them too;
// paddingValues = PaddingValues(horizontal, vertical) with a defaults mask (2 = vertical 0).
package layout

import androidx.compose.ui.Modifier
import b0.c_2
import androidx.compose.runtime.t_2
import r1.p_2

object LayoutModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): p_2 =
        c_2.B(modifier, horizontal, vertical, defaults)

    /** padding with a whole vertical padding (app.ui.lambdas.SwitchLambda 26). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Int, defaults: Int): p_2 =
        c_2.B(modifier, horizontal, vertical.toFloat(), defaults)

    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): p_2 =
        c_2.B(modifier, horizontal, vertical, defaults)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): p_2 = c_2.A(modifier, horizontal, vertical)

    @JvmStatic
    fun paddingSidesWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): p_2 =
        c_2.D(modifier, start, top, end, bottom, defaults)

    @JvmStatic
    fun statusBarsPadding(modifier: Modifier): p_2 = c_2.E(modifier)

    @JvmStatic
    fun spacer(composer: t_2, modifier: Modifier) = c_2.g(composer, modifier)

    @JvmStatic
    fun navigationBarsPadding(modifier: Modifier): p_2 = c_2.t(modifier)

    @JvmStatic
    fun paddingValues(horizontal: Number, vertical: Float, defaults: Int): androidx.compose.foundation.layout.PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(
            androidx.compose.ui.unit.Dp(horizontal.toFloat()), androidx.compose.ui.unit.Dp(if (defaults and 2 != 0) 0f else vertical),
        )
}
