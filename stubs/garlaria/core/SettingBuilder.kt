// Stands in for the Shiply SDK's GarlaRiaSetting builder (garlaria.core.SettingBuilder): the values
// the setting copies.
package garlaria.core

class SettingBuilder(@JvmField val appKey: String, @JvmField val bundleId: String) {
    @JvmField var sampleKey: String = ""
    @JvmField var platform: String = "ANDROID"
    @JvmField var extras: MutableMap<String, Any> = HashMap()
    @JvmField var tags: MutableSet<String> = HashSet()
    @JvmField var extra1: String? = null
    @JvmField var extra2: String? = null
    @JvmField var extra3: String? = null
    @JvmField var extra4: String? = null
    @JvmField var sampleRate: Int = 0
    @JvmField var debugMode: Boolean? = null
    @JvmField var isDebug: Boolean = false
    @JvmField var isSandbox: Boolean = false
    @JvmField var storageType: Int = 0
}
