// Stands in for androidx.compose.ui.text.style.TextGeometricTransform (R8 name m3.p_2): a = scaleX,
// b = skewX.
package m3

import androidx.compose.ui.text.style.TextGeometricTransform

typealias p_2 = TextGeometricTransform

val TextGeometricTransform.a: Float get() = scaleX

val TextGeometricTransform.b: Float get() = skewX
