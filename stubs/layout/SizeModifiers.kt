// Stands in for foundation-layout's SizeKt under the renamed name layout.SizeModifiers, as b0.z1_2:
// fillWidth and fillMaxWidth = fillMaxWidth(fraction), height = height(dp), fillMaxSize = fillMaxSize(); size, width,
// fixedSize = size(width, height) and maxWidth = widthIn(max), in dp.
package layout

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import b0.z1_2
import r1.p_2

object SizeModifiers {
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): p_2 = z1_2.d(modifier, fraction)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): p_2 = z1_2.d(modifier, fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): p_2 = z1_2.f(modifier, height)

    @JvmStatic
    fun height(modifier: Modifier, height: Int): p_2 = z1_2.f(modifier, height.toFloat())

    @JvmField val fillMaxSize: p_2 = z1_2.c

    @JvmStatic
    fun size(modifier: Modifier, size: Int): p_2 = z1_2.k(modifier, size.toFloat())

    @JvmStatic
    fun width(modifier: Modifier, width: Int): p_2 = z1_2.o(modifier, width.toFloat())

    @JvmStatic
    fun fixedSize(modifier: Modifier, width: Int, height: Int): p_2 = z1_2.l(modifier, width.toFloat(), height.toFloat())

    @JvmStatic
    fun maxWidth(modifier: Modifier, max: Int): p_2 =
        p_2.of(modifier.widthIn(max = androidx.compose.ui.unit.Dp(max.toFloat())))
}
