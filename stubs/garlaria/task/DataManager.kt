// Stands in for the Shiply SDK's config store (garlaria.task.DataManager): the values the last pull brought (dataMap), the server's context kept in its storage, and the listeners told once the stored state is loaded (GarlaRiaTask 0).
package garlaria.task

import app.svg.SvgResult
import app.util2.GenericHolder
import garlaria.core.DataListener
import garlaria.core.Event
import garlaria.core.GarlaRiaSetting
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

open class DataManager(
    @JvmField val storage: GenericHolder,
    @JvmField val taskExecutor: SvgResult,
    @JvmField val setting: GarlaRiaSetting,
) {
    @JvmField val storageListeners = CopyOnWriteArrayList<Event>()

    /** What the load task tells: the same list. */
    val listeners: List<Event> get() = storageListeners

    @JvmField val dataListeners = CopyOnWriteArrayList<DataListener>()

    @JvmField val dataMap = ConcurrentHashMap<String, CachedValue>()

    @JvmField val callbacks: List<Any?>? = null

    @Volatile @JvmField var serverContext: String = ""

    @Volatile @JvmField var loaded: Boolean = false

    /** The values' size in KB (two bytes a char). */
    fun getMemorySize(): Double = dataMap.values.sumOf { (it.key.length + (it.value?.length ?: 0)) * 2.0 } / 1024

    /** The value of [key] the server sent (kind 2 read as a switch, 1 as a string), or null. */
    @Suppress("UNUSED_PARAMETER")
    fun getData(kind: Int, key: String): CachedValue? = dataMap[key]

    /** A full pull's answer replaces the values; the server's context is kept in the storage. */
    open fun update(values: Map<String, String>, context: String) {
        dataMap.keys.retainAll(values.keys)
        for ((key, value) in values) dataMap[key] = CachedValue(key, value)
        serverContext = context
        storage.putString(SERVER_CONTEXT_KEY, context)
    }

    companion object {
        const val SERVER_CONTEXT_KEY = "mmkv_special_key_for_garlaria_server_context"
    }
}
