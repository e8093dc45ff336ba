// Stands in for androidx.compose.ui.graphics.drawscope.ContentDrawScope under the renamed name
// drawing.LayerDrawScope: fillRect(brush) = drawRect(brush) over the whole size.
package drawing

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias LayerDrawScope = ContentDrawScope

fun ContentDrawScope.fillRect(brush: Brush) = drawRect(brush)
