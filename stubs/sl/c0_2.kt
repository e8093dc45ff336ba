// Stands in for okio.BufferedSink (R8 name sl.c0_2), wrapping the real one: b = writeDecimalLong,
// A = writeUtf8, writeByte as named.
package sl

import okio.BufferedSink

class c0_2(@JvmField val real: BufferedSink) {
    fun b(value: Long): c0_2 = apply { real.writeDecimalLong(value) }

    fun A(text: String): c0_2 = apply { real.writeUtf8(text) }

    fun writeByte(value: Int): c0_2 = apply { real.writeByte(value) }
}
