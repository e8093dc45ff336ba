// Stands in for androidx.compose.foundation.layout.SizeKt (R8 name b0.z1_2): c = fillMaxSize() (the
// field; the method c = fillMaxHeight(fraction)),
// d = fillMaxWidth(fraction), f = height(dp), k = size(dp), o = width(dp), q = wrapContentHeight().
package b0

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import r1.p_2

object z1_2 {
    @JvmField val c: g0_2 = g0_2(Modifier.fillMaxSize())

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): p_2 = p_2.of(modifier.fillMaxHeight(fraction))

    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): p_2 = p_2.of(modifier.fillMaxWidth(fraction))

    @JvmStatic
    fun f(modifier: Modifier, height: Float): p_2 = p_2.of(modifier.height(height.dp))

    @JvmStatic
    fun k(modifier: Modifier, size: Float): p_2 = p_2.of(modifier.size(size.dp))

    @JvmStatic
    fun o(modifier: Modifier, width: Float): p_2 = p_2.of(modifier.width(width.dp))

    @JvmStatic
    fun q(modifier: Modifier): p_2 = p_2.of(modifier.wrapContentHeight())

    /** size(width, height). */
    @JvmStatic
    fun l(modifier: Modifier, width: Float, height: Float): p_2 = p_2.of(modifier.size(width.dp, height.dp))

    /** heightIn(min, max); defaults mask 1 = min left unspecified, 2 = max. */
    @JvmStatic
    fun h(modifier: Modifier, min: Float, max: Float, defaults: Int): p_2 = p_2.of(
        modifier.heightIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp),
    )
}
