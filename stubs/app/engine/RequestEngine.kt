// Stands in for the Shiply SDK's request engine (renamed app.engine.RequestEngine). Its config server is the backend stand-in (AppEnvironment's base URL, POST /shiply/v1/config/pull, see backend/RemoteConfigEndpoints): requestFull asks for this app's values for this device once the stored data is loaded, as the frequency limiter allows, puts the answer in the DataManager and waits for it at most 3 s.
package app.engine

import android.content.Context
import android.util.Log
import app.media2.AppEnvironment
import app.platform.PlatformHelper
import app.svg.SvgResult
import callback.ReqFreqLimiter
import callback.RequestDispatcher
import garlaria.core.Event
import garlaria.core.GarlaRiaSetting
import garlaria.task.DataManager
import garlaria.task.GarlaRiaTask
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class RequestEngine(
    private val setting: GarlaRiaSetting,
    private val dataManager: DataManager,
    @Suppress("UNUSED_PARAMETER") host: PlatformHelper,
    executor: SvgResult,
    @Suppress("UNUSED_PARAMETER") context: Context,
) {
    private val limiter = ReqFreqLimiter(setting.appKey, setting)
    private val dispatcher = RequestDispatcher(setting, executor)

    init {
        dataManager.storageListeners.add(Event(1, dispatcher))
        executor.execute(3, GarlaRiaTask(2, limiter))
    }

    /** A full pull ([source], [flags] as the caller gives them, sent along). */
    fun requestFull(source: Int, flags: Int) {
        val done = CountDownLatch(1)
        dispatcher.enqueue {
            try {
                if (limiter.tryRequest(true)) pull(source, flags)
            } finally {
                done.countDown()
            }
        }
        done.await(3, TimeUnit.SECONDS)
    }

    private fun pull(source: Int, flags: Int) = runCatching {
        val request = buildJsonObject {
            put("appId", setting.appKey)
            put("deviceId", setting.uuid)
            put("appVersion", setting.hostAppVersion)
            put("userId", setting.userId)
            put("serverContext", dataManager.serverContext)
            put("source", source)
            put("flags", flags)
        }
        val connection = URL(AppEnvironment.current().baseUrl + "/shiply/v1/config/pull").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(request.toString().toByteArray()) }
        val answer = Json.parseToJsonElement(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }) as JsonObject
        val data = answer["data"] as? JsonObject ?: return@runCatching
        val configs = (data["configs"] as? JsonObject).orEmpty().mapValues { (it.value as JsonPrimitive).content }
        dataManager.update(configs, (data["serverContext"] as? JsonPrimitive)?.content.orEmpty())
    }.onFailure { Log.w("GarlaRia_RequestEngine", "pull failed", it) }
}
