// Stands in for androidx.compose.ui.graphics' GraphicsLayerScope, Path and Brush under the renamed
// names graphics.LayerScope, graphics.ShapePath and graphics.HighlightBrush: applyShape(shape) sets
// shape, setClip(clip) sets clip, translate(packed) = translate(Offset) of the packed (x, y) floats.
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape

typealias LayerScope = GraphicsLayerScope

typealias ShapePath = Path

typealias HighlightBrush = androidx.compose.ui.graphics.Brush

fun GraphicsLayerScope.applyShape(shape: Shape) {
    this.shape = shape
}

fun GraphicsLayerScope.setClip(clip: Boolean) {
    this.clip = clip
}

fun Path.translate(packed: Long) = translate(Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())))
