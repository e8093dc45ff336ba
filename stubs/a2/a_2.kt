// Stands in for CanvasDrawScope's DrawParams (R8 name a2.a_2; @PublishedApi internal there, so
// plain): a = density, b = layout direction, c = canvas, d = size (packed), which a2.e_2 draws with.
package a2

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class a_2(
    @JvmField var a: Density?,
    @JvmField var b: LayoutDirection?,
    @JvmField var c: Canvas?,
    @JvmField var d: Long,
)
