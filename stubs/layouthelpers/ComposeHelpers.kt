// Stands in for coil3.decode.DecodeUtils.computeDstSize (R8-outlined under the renamed name
// layouthelpers.ComposeHelpers.computeClampedRange): the target size for a source, packed width << 32 | height.
package layouthelpers

import coil3.decode.DecodeUtils
import coil3.size.Scale
import coil3.size.Size
import ui.geometry.Size2

object ComposeHelpers {
    @JvmStatic
    internal fun computeClampedRange(width: Int, height: Int, target: Size2, scale: Scale, max: Size2?): Long {
        val pair = DecodeUtils.computeDstSize(width, height, target.coil(), scale, max?.coil() ?: Size.ORIGINAL)
        return (pair.first.toLong() shl 32) or (pair.second.toLong() and 0xFFFFFFFFL)
    }

    private fun Size2.coil(): Size = Size(width.coil, height.coil)
}
