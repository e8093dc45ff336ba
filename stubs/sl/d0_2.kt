// Stands in for okio.BufferedSource (R8 name sl.d0_2), wrapping the real one: x = readUtf8LineStrict(limit).
package sl

import okio.BufferedSource

class d0_2(@JvmField val real: BufferedSource) {
    fun x(limit: Long): String = real.readUtf8LineStrict(limit)
}
