// Stands in for okhttp's internal utilities (R8 name cl.c_2): b = closeQuietly; in the RN version the same name holds the Shiply SDK's setting builder (c_2.a_2).
package cl

import java.io.Closeable
import garlaria.core.g_2
import garlaria.core.i_2
import okhttp3.internal.closeQuietly

class c_2 {
    companion object {
        @JvmStatic
        fun b(closeable: Closeable) = closeable.closeQuietly()
    }

    /** The Shiply setting builder (RN version): M app id, N app key, O app version, P debug, Q qimei (the device id); a builds the Shiply stand-in's setting. */
    class a_2 {
        private val builder = g_2()

        fun M(appId: String) = apply { builder.a = appId }

        fun N(appKey: String) = apply { builder.b = appKey }

        fun O(version: String) = apply { builder.g = version }

        fun P(debug: Boolean) = apply { builder.k = debug }

        fun Q(qimei: String) = apply { builder.c = qimei; builder.d = qimei }

        fun a(): i_2 = i_2(builder)
    }
}
