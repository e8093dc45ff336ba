// Stands in for okhttp's internal utilities (R8 name cl.c_2): b = closeQuietly; in the RN version the same name holds the Shiply SDK's setting builder (c_2.a_2).
package cl

import java.io.Closeable
import garlaria.core.GarlaRiaSetting
import garlaria.core.SettingBuilder
import okhttp3.internal.closeQuietly

class c_2 {
    companion object {
        @JvmStatic
        fun b(closeable: Closeable) = closeable.closeQuietly()
    }

    /** The Shiply setting builder (RN version): M app id, N app key, O app version, P debug, Q qimei (the device id); a builds the SDK's setting (garlaria.core.GarlaRiaSetting). */
    class a_2 {
        private var appId = ""
        private var appKey = ""
        private var version: String? = null
        private var debug = false
        private var qimei: String? = null

        fun M(appId: String) = apply { this.appId = appId }

        fun N(appKey: String) = apply { this.appKey = appKey }

        fun O(version: String) = apply { this.version = version }

        fun P(debug: Boolean) = apply { this.debug = debug }

        fun Q(qimei: String) = apply { this.qimei = qimei }

        fun a(): GarlaRiaSetting {
            val builder = SettingBuilder(appId, "")
            builder.extras["appKey"] = appKey
            builder.isDebug = debug
            return GarlaRiaSetting(builder).also {
                it.hostAppVersion = version
                it.userId = qimei
                it.uuid = qimei
            }
        }
    }
}
