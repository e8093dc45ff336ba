// Stands in for okio.Buffer (R8 name sl.h_2), wrapping a real one: b = its size.
package sl

class h_2(@JvmField val real: okio.Buffer) {
    val b: Long get() = real.size
}
