// Stands in for androidx.compose.ui.unit.IntSize (R8 name n3.l_2): a = the packed value (width in
// the high 32 bits, height in the low); l_2.a(x, y) = equals of two packed sizes.
package n3

import androidx.compose.ui.unit.IntSize

typealias l_2 = IntSize

val l_2.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

@Suppress("UnusedReceiverParameter")
fun IntSize.Companion.a(x: Long, y: Long): Boolean = x == y
