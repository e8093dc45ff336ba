// Stands in for androidx.compose.ui.input.pointer.PointerInputChange (R8 name k2.x_2), wrapping the real one:
// c = position as its packed value (x's float bits high, y's low).
package k2

import androidx.compose.ui.input.pointer.PointerInputChange

class x_2(@JvmField val real: PointerInputChange) {
    val c: Long
        get() = (java.lang.Float.floatToRawIntBits(real.position.x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(real.position.y).toLong() and 0xFFFFFFFFL)
}
