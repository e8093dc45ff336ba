// Stands in for the Shiply remote-config SDK's client (R8 name garlaria.core.f_2; the tree's
// GarlaRiaManager is its decompiled form, without the SDK's internals). Its config server is the
// backend stand-in (AppEnvironment's base URL, POST /shiply/v1/config/pull, see
// backend/RemoteConfigEndpoints): C, the full pull RemoteConfigInitializer asks for, fetches this
// app's values for this device (waiting at most 3 s); a() reads what was fetched (b gives null for
// a key the server did not send).
package garlaria.core

import android.content.Context
import app.media2.AppEnvironment
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class f_2(context: Context, @JvmField val setting: i_2, @JvmField val holder: Any?) {
    /** The client's puller, which C is handed. */
    @JvmField val b: f_2 = this

    private val values = ConcurrentHashMap<String, String>()

    fun a(): Reader = Reader(values)

    class Reader(private val values: Map<String, String>) {
        /** The value of [key] (kind 2 a switch, 1 a string), if one was fetched. */
        fun b(kind: Int, key: String): Value? = values[key]?.let { Value(if (kind == 2) it.toBoolean() else null, it) }
    }

    /** A fetched value: b for a switch (kind 2), value for a string (kind 1). */
    class Value(@JvmField val b: Boolean?, @JvmField val value: String? = null)

    private fun pull() {
        val request = buildJsonObject {
            put("appId", setting.builder.a)
            put("deviceId", setting.builder.c)
            put("appVersion", setting.builder.g)
        }
        // Off the calling thread (often the main one), which waits for it.
        thread {
            runCatching {
                val connection = URL(AppEnvironment.current().baseUrl + "/shiply/v1/config/pull").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(request.toString().toByteArray()) }
                val answer = Json.parseToJsonElement(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }) as JsonObject
                ((answer["data"] as? JsonObject)?.get("configs") as? JsonObject)?.forEach { (key, value) ->
                    values[key] = (value as JsonPrimitive).content
                }
            }.onFailure { android.util.Log.w("ShiplyRemoteConfig", "pull failed", it) }
        }.join(3000)
    }

    companion object {
        @JvmStatic
        fun C(client: f_2, kind: Int, flags: Int) = client.pull()
    }
}
