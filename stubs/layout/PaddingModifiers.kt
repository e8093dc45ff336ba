// Stands in for foundation-layout's PaddingKt and SpacerKt under the renamed name layout.PaddingModifiers,
// as b0.c_2: padding = padding(all), paddingSymmetric = padding(horizontal, vertical), paddingEdges (also
// named paddingEach) = padding(start, top, end, bottom), each with a defaults mask; paddingValues = PaddingValues(horizontal, vertical) with a defaults
// mask; spacer = Spacer(modifier).
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import b0.c_2
import r1.p_2

object PaddingModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): p_2 = c_2.z(modifier, all)

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): p_2 =
        c_2.B(modifier, horizontal, vertical, defaults)

    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): p_2 =
        c_2.D(modifier, start, top, end, bottom, defaults)

    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): p_2 =
        c_2.D(modifier, start, top, end, bottom, defaults)

    @JvmStatic
    fun paddingValues(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
        PaddingValues(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun spacer(composer: t_2, modifier: Modifier) = c_2.g(composer, modifier)
}
