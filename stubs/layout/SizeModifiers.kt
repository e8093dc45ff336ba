// Stands in for foundation-layout's SizeKt under the renamed name layout.SizeModifiers, as b0.z1_2:
// fillWidth and fillMaxWidth = fillMaxWidth(fraction), height = height(dp).
package layout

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
}
