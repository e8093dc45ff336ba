// Stands in for foundation-layout's Arrangement under the renamed name layout.Arrangements, as b0.i_2: start, top, center;
// spacedBy(dp) = Arrangement.spacedBy; spreadOut = SpaceBetween.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import b0.i_2

object Arrangements {
    @JvmField val start: i_2 = i_2.a
    @JvmField val top: i_2 = i_2.c
    @JvmField val center: i_2 = i_2.e
    @JvmField val spreadOut: i_2 = i_2.g

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun spacedBy(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
