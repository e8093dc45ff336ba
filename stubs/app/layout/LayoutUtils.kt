// Stands in for compose-ui's LayoutCoordinates under the renamed names app.layout.ElementCoordinates
// and LayoutUtils: boundsOf = boundsInParent.
package app.layout

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent

typealias ElementCoordinates = LayoutCoordinates

object LayoutUtils {
    @JvmStatic
    fun boundsOf(coordinates: LayoutCoordinates): Rect = coordinates.boundsInParent()
}
