/*
 * Configuration for one GarlaRia instance. It copies fixed values from a SettingBuilder and also
 * holds mutable runtime parts that GarlaRiaManager fills in: the logger, the storage holders and
 * the device uuid. prefix is computed once at construction, and the read-only properties pass
 * values straight through for the reporter. getOrCacheValue keeps the first value given for each
 * tagged name. initUuid resolves a lasting device id from storage, then from a shared-preferences
 * file, and otherwise creates a random UUID.
 */
package garlaria.core

import android.content.Context
import android.text.TextUtils
import app.animation.Logger2 as SdkHelper
import app.util2.GenericHolder
import garlaria.task.CachedValue
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class GarlaRiaSetting(builder: SettingBuilder) {
    val bundleId: String
    val appKey: String
    val isSandbox: Boolean
    val isDebug: Boolean
    val storageType: Int
    val platform: String
    var sampleKey: String
    var storage: GenericHolder? = null
    val extras: MutableMap<String, Any>
    var uuidStorage: GenericHolder? = null
    var uuid: String? = null
    @Volatile
    private var inited: Boolean = false
    val prefix: String
    val sampleRate: Int
    val debugMode: Boolean?
    private val valueCache: HashMap<String, CachedValue> = HashMap()
    val tags: MutableSet<String>
    val extra1: String?
    val extra2: String?
    val extra3: String?
    val extra4: String?
    val listeners: CopyOnWriteArrayList<String> = CopyOnWriteArrayList<String>()

    @Volatile
    var enabled: Boolean
    var logger: SdkHelper? = null

    // What the reporter (SdkHelper) reads: the instance's log id and switch, its stores, the device.
    val instanceId: String get() = prefix
    val logEnabled: Boolean get() = isDebug
    val appId: String get() = appKey
    val deviceId: String? get() = uuid
    val rightlyStore: GenericHolder? get() = storage
    val dataStore: GenericHolder? get() = uuidStorage
    val deviceType: String get() = android.os.Build.MODEL
    val deviceManufacturer: String get() = android.os.Build.MANUFACTURER
    val systemVersion: String get() = android.os.Build.VERSION.RELEASE
    var hostAppVersion: String? = null
    var userId: String? = null

    init {
        appKey = builder.appKey
        bundleId = builder.bundleId
        sampleKey = builder.sampleKey
        platform = builder.platform
        extras = builder.extras
        tags = builder.tags
        extra1 = builder.extra1
        extra2 = builder.extra2
        extra3 = builder.extra3
        extra4 = builder.extra4
        sampleRate = builder.sampleRate
        debugMode = builder.debugMode
        isDebug = builder.isDebug
        isSandbox = builder.isSandbox
        storageType = builder.storageType
        enabled = true
        // Must come after appKey is assigned, because buildPrefix reads it.
        prefix = buildPrefix()
    }

    fun buildPrefix(): String {
        // For appKey "abc", this returns "abc_10001_". GarlaRiaManager also uses it to name the
        // record store.
        return "${appKey}_10001_"
    }

    /**
     * Names not in tags are never cached, and the given value comes straight back. For a tagged
     * name the first value wins: after caching A, a call with B still returns A.
     */
    fun getOrCacheValue(name: String, value: CachedValue): CachedValue {
        if (!tags.contains(name)) return value
        synchronized(valueCache) {
            var cached = valueCache[name]
            if (cached == null) {
                cached = value
                valueCache[name] = value
            }
            return cached
        }
    }

    @Synchronized
    fun initUuid(context: Context) {
        if (!TextUtils.isEmpty(uuid)) {
            logger?.logDebug("GarlaRiaSetting", "initUUID return for inited", true)
            return
        }
        // With no storage, nothing is read or written here, so the id comes from preferences or a
        // new UUID held only in uuid.
        var id = storage?.getString("GarlariaUuid", "") ?: ""
        if (id == "") {
            val sp = context.getSharedPreferences("garlaria_sp_file", 4)
            id = sp.getString("garlaria_uuid", "") ?: ""
            if (!TextUtils.isEmpty(id)) {
                // Copies the preferences value into storage, so the next lookup finds it there
                // first.
                storage?.putString("GarlariaUuid", id)
            }

            logger?.logDebug("GarlaRiaSetting", "initUUID id from sp: $id", true)
        }
        if (id == "") {
            logger?.logDebug("GarlaRiaSetting", "initUUID id is empty", true)
            // Reached only when neither source has an id. The new id is saved so later runs reuse
            // it.
            id = UUID.randomUUID().toString()
            storage?.putString("GarlariaUuid", id)
        }
        uuid = id
        logger?.logInfo("GarlaRiaSetting", "initUUID uuid = $uuid", true)
    }
}
