/*
 * Runs one of three background jobs, chosen by kind. Kind 0 loads a DataManager's stored state,
 * records whether the load succeeded and then notifies its listeners. Kind 1 walks a DataManager's
 * callbacks. Any other kind restores a ReqFreqLimiter's cached request timestamps and server
 * intervals before it recomputes its state. The payload's expected type depends on kind: a null
 * payload makes run return without work, and a payload of another type makes the cast throw.
 */
package garlaria.task

import android.os.SystemClock
import android.util.Log
import app.report.ReportTask
import app.input.TagFormatter
import app.update.Updater
import callback.ReqFreqLimiter
import callback.RequestDispatcher
import event.EventNames
import garlaria.core.GarlaRiaManager
import garlaria.core.GarlaRiaSetting
import java.util.ArrayList

class GarlaRiaTask(val kind: Int, payload: Any?) : ReportTask(payload) {

    override fun run() {
        when (kind) {
            0 -> {
                // A null payload returns before any timing or logging starts.
                val d = payload as DataManager? ?: return

                // beginTime times the whole branch, including listener notification, while
                // subBeginTime times only the locked disk read.
                val beginTime = SystemClock.uptimeMillis()
                var loadResult = false
                var memorySize = 0.0
                try {
                    val subBeginTime = SystemClock.uptimeMillis()
                    // storage mode 1 is read under an explicit lock
                    if (d.setting.storageType == 1) {
                        d.storage.lock2()
                    }
                    // The finally block releases lock2 even when getMemorySize or getString
                    // throws, so a failed read does not leave the storage lock held.
                    try {
                        memorySize = d.getMemorySize()
                        // If the key is missing, serverContext takes the empty-string default.
                        d.serverContext = d.storage.getString("mmkv_special_key_for_garlaria_server_context", "")
                    } finally {
                        if (d.setting.storageType == 1) {
                            d.storage.unlock2()
                        }
                    }
                    val subCost = SystemClock.uptimeMillis() - subBeginTime
                    d.setting.logger?.logDebug(TagFormatter.join("GarlaRia_DataManager", d.setting.appKey),
                        "loadDataFromDisk cost = $subCost, threadId = ${Thread.currentThread().id}",
                        d.setting.isDebug)
                    d.setting.logger?.logDebug(
                        TagFormatter.join("GarlaRia_DataManager", d.setting.appKey),
                        "loadDataFromDisk serverContext = ${d.serverContext}",
                        d.setting.isDebug)
                    // This line runs only when both reads and both log calls complete; any
                    // Exception skips to the catch and leaves loadResult false.
                    loadResult = true
                } catch (e: Exception) {
                    // The exception is written with Log.e, but only when a logger is configured.
                    if (d.setting.logger != null) {
                        Log.e(TagFormatter.join("GarlaRia_DataManager", d.setting.appKey), "loadDataFromDisk exception", e)
                    }
                }
                // loaded is set before any listener runs, and listeners are notified whether the
                // load succeeded or failed.
                d.loaded = loadResult
                // Listener kind 0 carries an GarlaRiaManager and any other kind a
                // RequestDispatcher; a mismatched payload throws and the remaining listeners are
                // skipped.
                d.listeners.forEach {
                    when (it.kind) {
                        0 -> {
                            val m = it.payload as GarlaRiaManager
                            m.logger?.logDebug(TagFormatter.join("GarlaRia", m.setting.appKey), "onInitFinish", true)
                            // A manager with null updaters still logs onInitFinish but notifies no
                            // updater.
                            m.updaters?.let { holder ->
                                val setting = holder.setting as GarlaRiaSetting
                                val appKey = setting.appKey
                                setting.logger?.logDebug(
                                    TagFormatter.join("GarlaRia_UpdateManager", appKey),
                                    "notifyUpdater event = ${EventNames.nameOf(1)}",
                                    true)
                                // The loop runs over a size read once, and each item is cast to
                                // Updater, so a non-Updater entry throws partway through and later
                                // updaters are not notified.
                                val updaters = holder.items as ArrayList<*>
                                val size = updaters.size
                                for (i in 0 until size) {
                                    val updater = updaters[i] as Updater
                                    setting.logger?.logDebug(
                                        TagFormatter.join("GarlaRia_UpdateManager", appKey),
                                        "notifyUpdater event = ${EventNames.nameOf(1)}, updater = $updater",
                                        true)
                                    // Each updater receives event code 1, the same code whose name
                                    // appears in the log lines.
                                    updater.onEvent(1)
                                }
                            }
                        }
                        else -> {
                            val d = it.payload as RequestDispatcher
                            d.setting.logger?.logDebug(TagFormatter.join("GarlaRia_RequestDispatcher", d.setting.appKey), "onInitFinish", d.setting.isDebug)
                            // ready is set first, then dispatch is called on the same dispatcher.
                            d.ready = true
                            d.dispatch()
                        }
                    }
                }
                // totalCost includes the time spent in listeners, so it can exceed the subCost
                // logged earlier.
                val totalCost = SystemClock.uptimeMillis() - beginTime
                d.setting.logger?.logInfo(
                    TagFormatter.join("GarlaRia_DataManager", d.setting.appKey),
                    "loadDataFromDisk loadResult = $loadResult, cost = $totalCost, dataMap.size = ${d.dataMap.size}, memSize = $memorySize",
                    true
                )
            }
            1 -> {
                val d = payload as DataManager? ?: return
                // no callback type is handled here, so any registered entry fails the cast
                d.callbacks?.forEach { l ->
                    l!!.javaClass
                    throw ClassCastException()
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here and expects a ReqFreqLimiter.
                val l = payload as ReqFreqLimiter? ?: return

                val key = l.key
                val setting = l.setting
                setting.logger?.logDebug("GarlaRia_InitIntervalTask", "InitCachedIntervalTask in sub thread", true)
                // The cache comes from the setting's storage; if it is null, all four restored
                // values fall back to 0.
                l.cache = setting.storage
                // Each storage key is suffixed with the limiter's key, so each limiter has its own
                // entries; for key "feed" this reads "LastReqTSForFull_feed".
                l.lastReqTSForFull = l.cache?.getLong("LastReqTSForFull_$key") ?: 0L
                l.lastReqTSForAny = l.cache?.getLong("LastReqTSForAny_$key") ?: 0L
                l.softIntervalFromServer = l.cache?.getLong("SoftIntervalFromServer_$key") ?: 0L
                l.hardIntervalFromServer = l.cache?.getLong("HardIntervalFromServer_$key") ?: 0L
                setting.logger?.logDebug(
                    TagFormatter.join("GarlaRia_ReqFreqLimiter", key),
                    "initCachedInterval lastReqTSForFull = ${l.lastReqTSForFull}, lastReqTSForAny = ${l.lastReqTSForAny},"
                            + " ,softIntervalFromServer = ${l.softIntervalFromServer}, hardIntervalFromServer = ${l.hardIntervalFromServer}",
                    l.debugEnabled)
                // updateFlags and then refresh run only after all four fields are restored, so
                // they work on the cached values rather than on defaults.
                l.updateFlags()
                l.refresh()
            }
        }
    }

}
