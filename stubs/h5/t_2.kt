// Stands in for androidx.media3.common.util.ParsableByteArray (R8 name h5.t_2), wrapping the real one:
// a = bytesLeft.
package h5

import androidx.media3.common.util.ParsableByteArray

class t_2(@JvmField val real: ParsableByteArray) {
    fun a(): Int = real.bytesLeft()
}
