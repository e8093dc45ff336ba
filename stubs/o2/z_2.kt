// Stands in for androidx.compose.ui.layout.LayoutCoordinatesKt's bounds helper (R8 name o2.z_2):
// f = the coordinates' own bounding box in local space (localBoundingBoxOf itself), clipped or not.
package o2

object z_2 {
    @JvmStatic
    fun f(coordinates: w_2, clipBounds: Boolean): x1.c_2 =
        coordinates.real.localBoundingBoxOf(coordinates.real, clipBounds).let { x1.c_2(it.left, it.top, it.right, it.bottom) }
}
