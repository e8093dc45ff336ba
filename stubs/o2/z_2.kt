// Stands in for androidx.compose.ui.layout.LayoutCoordinatesKt's bounds helper (R8 name o2.z_2):
// f = the coordinates' own bounding box in local space (localBoundingBoxOf itself), clipped or not;
// m = Modifier.onGloballyPositioned (the callback gets the real coordinates).
package o2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

object z_2 {
    @JvmStatic
    fun f(coordinates: w_2, clipBounds: Boolean): x1.c_2 =
        coordinates.real.localBoundingBoxOf(coordinates.real, clipBounds).let { x1.c_2(it.left, it.top, it.right, it.bottom) }

    @JvmStatic
    fun m(modifier: Modifier, onPositioned: (Any?) -> Any?): r1.p_2 =
        r1.p_2.of(modifier.onGloballyPositioned { onPositioned(it) })
}
