/*
 * Bridges React Native analytics calls to two tracking SDKs, QtTrackAgent/QtConfigure and
 * SensorsDataAPI, and attaches the device ID from SolarEngineManager to their events. Native code
 * may call startSDKsFromNative early to pre-initialize the Qt side. JS then calls startSDKs, which
 * initializes Qt, starts SensorsData, registers the device ID as a global property and sets the
 * shared sdksStarted flag. syncReyunDeviceId repeats that registration, setUserId signs in or out
 * on both SDKs, and trackEvent sends each event to both. Qt gets string property values and
 * SensorsData gets typed ones.
 */
package com.evbevio.zaoci.analytics

import android.content.Context
import android.util.Log

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.evbevio.zaoci.solarengine.SolarEngineModule
import com.quick.qt.analytics.QtTrackAgent
import com.quick.qt.commonsdk.QtConfigure
import com.reyun.solar.engine.SolarEngineManager
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONObject

/**
 * Each construction overwrites the companion's instance, so getInstance returns the most recently
 * created module until onCatalystInstanceDestroy clears it.
 */
class NativeAnalyticsModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    init {
        instance = this
    }

    override fun getName(): String = NAME

    companion object {
        private const val LOG_TAG = "NativeAnalytics"
        private const val NAME = "NativeAnalytics"

        @Volatile
        private var instance: NativeAnalyticsModule? = null

        /**
         * Set to true only at the end of a startSDKs run that gets past its config check without
         * throwing. Once true, later startSDKs calls return at once. Nothing in this class sets it
         * back to false, not even onCatalystInstanceDestroy.
         */
        @Volatile
        private var sdksStarted = false

        fun getInstance(): NativeAnalyticsModule? = instance

        val isSDKsStarted: Boolean
            get() = sdksStarted

        /**
         * QuickTracking 预初始化，正式 init 由 startSDKs 完成。
         */
        fun startSDKsFromNative(context: Context) {
            // Does only preInit plus the fragment-page, auto-event and exposure collection
            // switches. The init call that starts reporting is left to startSDKs, which runs
            // preInit again with the application context. Every failure is caught and logged, so
            // this never throws to its caller.
            try {
                val appId = "YOUR_QUICKTRACKING_APP_KEY"
                val channel = "Android"

                if (appId.isEmpty() || channel.isEmpty()) {
                    Log.w(LOG_TAG, "[$LOG_TAG] 未配置 QuickTracking appKey 或渠道，跳过预初始化")
                    return
                }

                val libqtDomain = "https://qt-collector.example"
                val svrRegionRaw = ""

                if (libqtDomain.isNotEmpty()) {
                    // An empty region string is passed as null rather than as an empty string.
                    QtConfigure.setCustomDomain(libqtDomain, svrRegionRaw.ifEmpty { null })
                }

                QtConfigure.setLogEnabled(false)
                QtConfigure.preInit(context, appId, channel)

                QtTrackAgent.enableFragmentPageCollection(true)
                QtTrackAgent.setAutoEventEnabled(true)
                QtTrackAgent.enableExposureCollection()
            } catch (e: Throwable) {
                Log.e(LOG_TAG, "[$LOG_TAG] QuickTracking 预初始化失败", e)
            }
        }
    }

    /**
     * Clearing the companion reference makes getInstance return null once the React instance is
     * torn down; sdksStarted keeps its value.
     */
    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        instance = null
    }

    /**
     * Flattens one level of properties into strings for QtTrackAgent.onEventObject. Booleans
     * become "true"/"false", and whole numbers lose the decimal (3.0 gives "3"). Other numbers use
     * Double.toString (2.5 gives "2.5"). Nested maps and arrays become their toString text, and
     * null entries are dropped, so the key is absent.
     */
    private fun convertReadableMapToMap(readableMap: com.facebook.react.bridge.ReadableMap): Map<String, Any> {
        val map = HashMap<String, Any>()
        val iterator = readableMap.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            when (readableMap.getType(key)) {
                com.facebook.react.bridge.ReadableType.Null -> {}
                com.facebook.react.bridge.ReadableType.Boolean -> map[key] = readableMap.getBoolean(key).toString()
                com.facebook.react.bridge.ReadableType.Number -> {
                    val doubleValue = readableMap.getDouble(key)
                    if (doubleValue % 1.0 == 0.0) {
                        map[key] = doubleValue.toLong().toString()
                    } else {
                        map[key] = doubleValue.toString()
                    }
                }
                com.facebook.react.bridge.ReadableType.String -> map[key] = readableMap.getString(key) ?: ""
                com.facebook.react.bridge.ReadableType.Map -> map[key] = readableMap.getMap(key)?.toString() ?: ""
                com.facebook.react.bridge.ReadableType.Array -> map[key] = readableMap.getArray(key)?.toString() ?: ""
            }
        }
        return map
    }

    /**
     * 将 ReadableMap 转换为保留类型信息的 Map（用于神策 SDK）
     * 保留数字、布尔值、列表、字典等类型
     */
    private fun convertReadableMapToMapForSensorsData(readableMap: com.facebook.react.bridge.ReadableMap): Map<String, Any> {
        // Nested maps recurse to any depth, and a null nested map is left out. Arrays are read one
        // level only: elements that are maps, arrays or null fall to the else/Null branches and
        // are skipped. So [1, {a:2}, null] becomes the list [1].
        val map = HashMap<String, Any>()
        val iterator = readableMap.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            when (readableMap.getType(key)) {
                com.facebook.react.bridge.ReadableType.Null -> {}
                com.facebook.react.bridge.ReadableType.Boolean -> {
                    map[key] = readableMap.getBoolean(key)
                }
                // Unlike convertReadableMapToMap, numbers keep their type: 3.0 becomes Int 3 (Long
                // beyond the Int range), 2.5 stays Double.
                com.facebook.react.bridge.ReadableType.Number -> {
                    val doubleValue = readableMap.getDouble(key)
                    // 判断是否为整数
                    if (doubleValue % 1.0 == 0.0) {
                        map[key] = wholeNumber(doubleValue)
                    } else {
                        map[key] = doubleValue
                    }
                }
                com.facebook.react.bridge.ReadableType.String -> {
                    map[key] = readableMap.getString(key) ?: ""
                }
                com.facebook.react.bridge.ReadableType.Map -> {
                    val nestedMap = readableMap.getMap(key)
                    if (nestedMap != null) {
                        // 递归处理嵌套的 Map
                        map[key] = convertReadableMapToMapForSensorsData(nestedMap)
                    }
                }
                com.facebook.react.bridge.ReadableType.Array -> {
                    val array = readableMap.getArray(key)
                    if (array != null) {
                        // 将 ReadableArray 转换为 List
                        val list = mutableListOf<Any>()
                        for (i in 0 until array.size()) {
                            when (array.getType(i)) {
                                com.facebook.react.bridge.ReadableType.Null -> {}
                                com.facebook.react.bridge.ReadableType.Boolean -> list.add(array.getBoolean(i))
                                com.facebook.react.bridge.ReadableType.Number -> {
                                    val doubleValue = array.getDouble(i)
                                    // 判断是否为整数
                                    if (doubleValue % 1.0 == 0.0) {
                                        list.add(wholeNumber(doubleValue))
                                    } else {
                                        list.add(doubleValue)
                                    }
                                }
                                com.facebook.react.bridge.ReadableType.String -> {
                                    list.add(array.getString(i) ?: "")
                                }
                                else -> {}
                            }
                        }
                        map[key] = list
                    }
                }
            }
        }
        return map
    }

    /** A whole number as an Int, or as a Long beyond the Int range. */
    private fun wholeNumber(value: Double): Any = value.toLong().let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it }

    /**
     * 设置热云设备ID为公共参数，后续所有 track 事件都会自动携带
     */
    private fun setupReyunDeviceIdAsSuperProperty() {
        // Does nothing until SolarEngineModule.isSDKStarted is true and distinctId is non-empty,
        // so callers can run it again later. Each SDK is updated in its own try, so a QtTrackAgent
        // failure still lets SensorsData get the property. Both store the ID under the same key,
        // reyun_device_id.
        try {
            if (SolarEngineModule.isSDKStarted) {
                val reyunEngineInstance = SolarEngineManager.getInstance()
                val reyunDeviceId = reyunEngineInstance.distinctId
                
                if (!reyunDeviceId.isNullOrEmpty()) {
                    // QT 设置公共属性（保持字符串类型）
                    try {
                        val globalProperties = HashMap<String, Any>()
                        globalProperties["reyun_device_id"] = reyunDeviceId
                        QtTrackAgent.registerGlobalProperties(reactApplicationContext, globalProperties)
                    } catch (e: Exception) {
                        Log.e(LOG_TAG, "[$LOG_TAG] QT 设置热云设备ID失败", e)
                    }
                    
                    // 神策设置公共属性（保持字符串类型）
                    try {
                        // The ?.let skips the SensorsData half whenever sharedInstance gives null.
                        SensorsDataAPI.sharedInstance()?.let { sensorsDataInstance ->
                            val superProperties = JSONObject().apply {
                                put("reyun_device_id", reyunDeviceId)
                            }
                            sensorsDataInstance.registerSuperProperties(superProperties)
                        }
                    } catch (e: Exception) {
                        Log.e(LOG_TAG, "[$LOG_TAG] SensorsData 设置热云设备ID失败", e)
                    }
                }
            }
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "[$LOG_TAG] 设置热云设备ID作为公共参数失败", e)
        }
    }

    /**
     * Starts SensorsData with only app start and app end auto-tracked and logging off. Unlike the
     * other helpers, it logs and then rethrows failures, leaving startSDKs to catch them.
     */
    private fun startSensorsDataSDK(application: android.content.Context) {
        val serverUrl = "https://events-collector.example/api/v2/track"
        if (serverUrl.isEmpty()) {
            Log.w(LOG_TAG, "[$LOG_TAG] 未配置 SensorsData serverUrl，跳过初始化")
            return
        }
        try {
            val sensorsDataAnalyticsConfigOptions = SAConfigOptions(serverUrl).apply {
                setAutoTrackEventType(
                    SensorsAnalyticsAutoTrackEventType.APP_START or
                    SensorsAnalyticsAutoTrackEventType.APP_END
                )
                enableLog(false)
            }
            SensorsDataAPI.startWithConfigOptions(application, sensorsDataAnalyticsConfigOptions)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "[$LOG_TAG] SensorsData SDK 初始化异常", e)
            throw e
        }
    }

    @ReactMethod
    fun setUserId(userId: String?) {
        // A non-blank ID signs in on both SDKs; null, empty or whitespace-only input signs out of
        // both. The SensorsData calls have their own catch, so a failure there is only a warning,
        // and the Qt step has already run.
        try {
            if (userId != null && userId.isNotBlank()) {
                QtTrackAgent.onProfileSignIn(userId)
                try {
                    SensorsDataAPI.sharedInstance()?.login(userId)
                } catch (e: Exception) {
                    Log.w(LOG_TAG, "[$LOG_TAG] SensorsData 登录失败", e)
                }
            } else {
                QtTrackAgent.onProfileSignOff()
                try {
                    SensorsDataAPI.sharedInstance()?.logout()
                } catch (e: Exception) {
                    Log.w(LOG_TAG, "[$LOG_TAG] SensorsData 登出失败", e)
                }
            }
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "[$LOG_TAG] 设置用户 ID 失败", e)
        }
    }

    @ReactMethod
    fun startSDKs() {
        // The flag is set only at the end. A run that ends in the outer catch therefore leaves it
        // false, and a later call starts over from the top.
        if (sdksStarted) return
        try {
            val application = reactApplicationContext.applicationContext

            val appId = "YOUR_QUICKTRACKING_APP_KEY"
            val channel = "Android"

            if (appId.isEmpty() || channel.isEmpty()) {
                Log.w(LOG_TAG, "[$LOG_TAG] 未配置 QuickTracking appKey 或渠道，跳过初始化")
                return
            }

            val libqtDomain = "https://qt-collector.example"
            val svrRegionRaw = ""

            if (libqtDomain.isNotEmpty()) {
                QtConfigure.setCustomDomain(libqtDomain, svrRegionRaw.ifEmpty { null })
            }

            QtConfigure.setLogEnabled(false)
            QtConfigure.preInit(application, appId, channel)
            // preInit runs here even if startSDKsFromNative already ran it. init with the same
            // appId and channel then starts Qt reporting.
            QtConfigure.init(application, appId, channel, 1, "")

            try {
                // A SensorsData failure is contained here, so the device ID step still runs and
                // sdksStarted still becomes true with SensorsData not started.
                startSensorsDataSDK(application)
            } catch (e: Throwable) {
                Log.e(LOG_TAG, "[$LOG_TAG] SensorsData SDK 初始化失败", e)
            }

            // Runs after both SDKs are set up. If SolarEngineModule has not started yet it has no
            // effect, and syncReyunDeviceId can retry it later.
            setupReyunDeviceIdAsSuperProperty()

            sdksStarted = true
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "[$LOG_TAG] SDK 初始化失败", e)
        }
    }

    @ReactMethod
    fun syncReyunDeviceId() {
        // Lets JS retry the device ID registration, for instance once
        // SolarEngineModule.isSDKStarted has turned true.
        setupReyunDeviceIdAsSuperProperty()
    }

    @ReactMethod
    fun trackEvent(eventId: String, properties: ReadableMap?) {
        // A null or empty properties map sends the plain event to each SDK. Otherwise the two
        // converters build the payloads: {count: 3, ok: true} reaches Qt as "3" and "true", and
        // SensorsData as Int 3 and Boolean true. A Qt failure jumps to the outer catch and skips
        // SensorsData, while a SensorsData failure is only a warning.
        try {
            if (properties != null && properties.keySetIterator().hasNextKey()) {
                val extraMap = convertReadableMapToMap(properties)
                QtTrackAgent.onEventObject(reactApplicationContext, eventId, extraMap)
            } else {
                QtTrackAgent.onEvent(reactApplicationContext, eventId)
            }

            // 上报到神策（字典类型不转字符串，保留原始类型）
            try {
                val sensorsDataInstance = SensorsDataAPI.sharedInstance()
                if (sensorsDataInstance != null) {
                    if (properties != null && properties.keySetIterator().hasNextKey()) {
                        val propertiesMap = convertReadableMapToMapForSensorsData(properties)
                        // JSONObject(Map) wraps the nested maps and lists from the converter as
                        // JSON objects and arrays.
                        sensorsDataInstance.track(eventId, JSONObject(propertiesMap))
                    } else {
                        sensorsDataInstance.track(eventId)
                    }
                }
            } catch (e: Exception) {
                Log.w(LOG_TAG, "[$LOG_TAG] SensorsData 上报事件失败: $eventId", e)
            }
        } catch (e: Throwable) {
            Log.e(LOG_TAG, "[$LOG_TAG] 上报事件失败: $eventId", e)
        }
    }
}
