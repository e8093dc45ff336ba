// Stands in for okhttp's internal utilities (R8 name cl.c_2): b = closeQuietly.
package cl

import java.io.Closeable
import okhttp3.internal.closeQuietly

class c_2 {
    companion object {
        @JvmStatic
        fun b(closeable: Closeable) = closeable.closeQuietly()
    }
}
