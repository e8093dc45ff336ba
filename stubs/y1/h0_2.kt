// Stands in for androidx.compose.ui.graphics.GraphicsLayerScope (R8 name y1.h0_2): w/x = translationX/Y, j/k = scaleX/Y, b = alpha.
package y1

import androidx.compose.ui.graphics.GraphicsLayerScope

typealias h0_2 = GraphicsLayerScope

fun GraphicsLayerScope.w(value: Float) { translationX = value }

fun GraphicsLayerScope.x(value: Float) { translationY = value }

fun GraphicsLayerScope.j(value: Float) { scaleX = value }

fun GraphicsLayerScope.k(value: Float) { scaleY = value }

fun GraphicsLayerScope.b(value: Float) { alpha = value }
