// Stands in for the Shiply SDK's request-frequency limiter (callback.ReqFreqLimiter): the last request times and the server's intervals (seconds; the stand-in server sets none), read from the setting's storage (GarlaRiaTask 2); a request within the hard interval of the last one, or a full one within the soft interval of the last full one, is refused.
package callback

import app.util2.GenericHolder
import garlaria.core.GarlaRiaSetting

class ReqFreqLimiter(@JvmField val key: String, @JvmField val setting: GarlaRiaSetting) {
    @JvmField var cache: GenericHolder? = null
    @JvmField var lastReqTSForFull = 0L
    @JvmField var lastReqTSForAny = 0L
    @JvmField var softIntervalFromServer = 0L
    @JvmField var hardIntervalFromServer = 0L
    @Volatile private var fullLimited = false
    @Volatile private var anyLimited = false

    val debugEnabled: Boolean get() = setting.isDebug

    /** The limits as of now (intervals in seconds). */
    fun updateFlags() {
        val now = System.currentTimeMillis()
        anyLimited = now - lastReqTSForAny < hardIntervalFromServer * 1000
        fullLimited = now - lastReqTSForFull < softIntervalFromServer * 1000
    }

    /** Keeps the times and intervals in the cache under this limiter's key. */
    fun refresh() {
        cache?.putLong("LastReqTSForFull_$key", lastReqTSForFull)
        cache?.putLong("LastReqTSForAny_$key", lastReqTSForAny)
        cache?.putLong("SoftIntervalFromServer_$key", softIntervalFromServer)
        cache?.putLong("HardIntervalFromServer_$key", hardIntervalFromServer)
    }

    /** Whether a request (a full one when [full]) may go now; if so, it counts as made. */
    @Synchronized
    fun tryRequest(full: Boolean): Boolean {
        updateFlags()
        if (anyLimited || (full && fullLimited)) return false
        val now = System.currentTimeMillis()
        lastReqTSForAny = now
        if (full) lastReqTSForFull = now
        refresh()
        return true
    }
}
