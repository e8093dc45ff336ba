// Stands in for androidx.compose.ui.unit.IntSize's constructor from its packed value under the renamed name
// app.unit.SizeValue: width in the high 32 bits, height in the low.
package app.unit

import androidx.compose.ui.unit.IntSize

fun SizeValue(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
