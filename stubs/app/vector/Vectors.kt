// Stands in for androidx.compose.ui.graphics.vector's ImageVector.Builder and VectorKt under the renamed
// package app.vector: VectorImageBuilder = ImageVector.Builder as d2.e_2 (its constructor's arguments;
// addPath(builder, nodes, fill), build), VectorDefaults.defaultFillType = DefaultFillType.
package app.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import d2.e_2

class VectorImageBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val real = e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults)

    fun build(): ImageVector = real.b()

    companion object {
        @JvmStatic
        fun addPath(builder: VectorImageBuilder, nodes: List<*>, fill: Brush) = e_2.a(builder.real, nodes, fill)
    }
}

object VectorDefaults {
    val defaultFillType: PathFillType = DefaultFillType
}
