// Stands in for androidx.window's Bounds (R8 name e8.a_2, internal there; platform.WindowMetrics holds one): a rectangle's edges, equal by value; plain.
package e8

import android.graphics.Rect

data class a_2(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)
}
