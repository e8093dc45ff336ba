// Stands in for the Shiply SDK's named key-value storage (renamed app.util2.GenericHolder): kept in memory for the process. resolveCarrierUid is handed the cellular network a carrier lookup asked for (null when there is none), kept as network. Made with (context, setting, executor, engine), it is the SDK's update manager: setting and items (the Updater strategies; the setting names none).
package app.util2

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

class GenericHolder(@JvmField val name: String) {
    private val values = ConcurrentHashMap<String, Any>()
    private val lock = ReentrantLock()

    @JvmField var setting: Any? = null
    @JvmField val items = ArrayList<app.update.Updater>()

    constructor(
        @Suppress("UNUSED_PARAMETER") context: android.content.Context,
        setting: Any?,
        @Suppress("UNUSED_PARAMETER") executor: app.svg.SvgResult,
        @Suppress("UNUSED_PARAMETER") engine: app.engine.RequestEngine,
    ) : this("updaters") {
        this.setting = setting
    }

    /** Holds the storage for a multi-process read (storage mode 1) until unlock2. */
    fun lock2() = lock.lock()

    fun unlock2() = lock.unlock()

    fun getString(key: String, defaultValue: String): String = values[key] as String? ?: defaultValue

    fun putString(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun getLong(key: String): Long = values[key] as Long? ?: 0L

    fun putLong(key: String, value: Long) {
        values[key] = value
    }

    @JvmField
    var network: android.net.Network? = null

    fun resolveCarrierUid(network: android.net.Network?) {
        this.network = network
    }

    fun remove(key: String) {
        values.remove(key)
    }
}
