// Stands in for foundation's BackgroundNode (R8 name v.n_2; internal and final in foundation, so
// plain): w = lastOutline, r = shape. Only the R8 lambda merged into app/ranking/ActionTask (kind 5,
// the outline it computes while observing reads) names it; the real node runs its own.
package v

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

class n_2 {
    @JvmField var w: Outline? = null
    @JvmField var r: Shape = RectangleShape
}
