// Stands in for the Shiply SDK's named key-value storage (renamed app.util2.GenericHolder): kept in
// memory for the process. resolveCarrierUid is handed the cellular network a carrier lookup asked for
// (null when there is none), kept as network.
package app.util2

import java.util.concurrent.ConcurrentHashMap

class GenericHolder(@JvmField val name: String) {
    private val values = ConcurrentHashMap<String, Any>()

    fun getString(key: String, defaultValue: String): String = values[key] as String? ?: defaultValue

    fun putString(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun getLong(key: String): Long = values[key] as Long? ?: 0L

    @JvmField
    var network: android.net.Network? = null

    fun resolveCarrierUid(network: android.net.Network?) {
        this.network = network
    }

    fun remove(key: String) {
        values.remove(key)
    }
}
