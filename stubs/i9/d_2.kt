// Stands in for the carrier login SDK's token result (R8 name i9.d_2); no registry serves the SDK, so
// plain: d = token, e = result code, f = channel, g = mode, b = retry count, c = time; a() its JSON.
// The companion's a() is the latest result, which the requests (i9.a_2) fill in.
package i9

import org.json.JSONObject

class d_2 {
    @JvmField var b: Int = 0
    @JvmField var c: Long = 0L
    @JvmField var d: String? = null
    @JvmField var e: String? = null
    @JvmField var f: String? = null
    @JvmField var g: String? = null

    fun a(): JSONObject = JSONObject()
        .put("token", d).put("resultCode", e).put("channel", f).put("mode", g)
        .put("retryCount", b).put("timestamp", c)

    companion object {
        private val latest = d_2()

        fun a(): d_2 = latest
    }
}
