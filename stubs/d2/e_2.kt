// Stands in for androidx.compose.ui.graphics.vector.ImageVector.Builder (R8 name d2.e_2), wrapping
// the real one: the constructor's Long and Int are the tint colour and blend mode, left to their
// defaults by mask bits 32 and 64 as every caller does; a = addPath(nodes, fill), b = build().
package d2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    @Suppress("UNUSED_PARAMETER") tintColor: Long, @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
    autoMirror: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    @JvmField
    val real = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun b(): f_2 = real.build()

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(builder: e_2, nodes: List<*>, fill: Brush) {
            builder.real.addPath(nodes as List<PathNode>, fill = fill)
        }
    }
}
