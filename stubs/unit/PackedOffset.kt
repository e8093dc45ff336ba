// Stands in for androidx.compose.ui.unit.IntOffset under the renamed name unit.PackedOffset: packed is
// its packed value (x in the high 32 bits, y in the low ones; packedValue is internal there).
package unit

import androidx.compose.ui.unit.IntOffset

typealias PackedOffset = IntOffset

val IntOffset.packed: Long get() = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
