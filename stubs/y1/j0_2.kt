// Stands in for androidx.compose.ui.graphics.Shadow (R8 name y1.j0_2): a = color and b = offset as
// their raw Long values, c = blurRadius.
package y1

import androidx.compose.ui.graphics.Shadow

typealias j0_2 = Shadow

val Shadow.a: Long get() = color.value.toLong()

val Shadow.b: Long get() = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)

val Shadow.c: Float get() = blurRadius
