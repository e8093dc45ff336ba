// Stands in for androidx.compose.ui.layout.LayoutCoordinates (R8 name o2.w_2), wrapping the real one:
// F = localToWindow(offset), offsets packed as raw float bits (x high, y low).
package o2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class w_2(@JvmField val real: LayoutCoordinates) {
    fun F(offset: Long): Long {
        val window = real.localToWindow(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
        return (window.x.toRawBits().toLong() shl 32) or (window.y.toRawBits().toLong() and 0xffffffffL)
    }
}
