// Stands in for androidx.compose.ui.graphics.vector.PathNode's cases under their R8 names:
// d2.n_2 = MoveTo, d2.m_2 = LineTo, d2.u_2 = RelativeLineTo, d2.j_2.c = Close.
package d2

import androidx.compose.ui.graphics.vector.PathNode

typealias n_2 = PathNode.MoveTo

typealias m_2 = PathNode.LineTo

typealias u_2 = PathNode.RelativeLineTo

object j_2 {
    @JvmField
    val c: PathNode = PathNode.Close
}
