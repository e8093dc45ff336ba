// Stands in for androidx.compose.ui.graphics.vector.PathBuilder (R8 name androidx.recyclerview.widget.l0_2),
// wrapping the real one: b = its nodes; h close, n lineTo, o lineToRelative, m horizontalLineToRelative,
// t verticalLineToRelative, p moveTo, i curveTo, j curveToRelative, q reflectiveCurveTo,
// r reflectiveCurveToRelative, l horizontalLineTo, s verticalLineTo. The Int is the constructor's defaults mask.
package androidx.recyclerview.widget

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class l0_2(@Suppress("UNUSED_PARAMETER") defaults: Int) {
    private val real = PathBuilder()

    @JvmField
    val b: List<PathNode> = real.nodes

    fun h() { real.close() }
    fun n(x: Float, y: Float) { real.lineTo(x, y) }
    fun o(dx: Float, dy: Float) { real.lineToRelative(dx, dy) }
    fun m(dx: Float) { real.horizontalLineToRelative(dx) }
    fun t(dy: Float) { real.verticalLineToRelative(dy) }
    fun l(x: Float) { real.horizontalLineTo(x) }
    fun s(y: Float) { real.verticalLineTo(y) }
    fun p(x: Float, y: Float) { real.moveTo(x, y) }
    fun i(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun j(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun q(x1: Float, y1: Float, x2: Float, y2: Float) { real.reflectiveCurveTo(x1, y1, x2, y2) }
    fun r(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
}
