/*
 * Bridges React Native calls to the SolarEngine SDK by reporting login, registration and custom
 * events, and settles each call's promise with true or an error code. Shared state lives in the
 * companion object: `instance` holds the most recently constructed module, and `isSDKStarted`
 * becomes true only when `initializeFromNative` gets success code 0 from the SDK. Until that
 * callback has run, every tracking method rejects with SDK_NOT_INITIALIZED, so native startup must
 * call `initializeFromNative` first. Custom event payloads pass from ReadableMap to JSONObject
 * through recursive converters that normalize keys and drop values they cannot represent.
 */
package com.evbevio.zaoci.solarengine

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.evbevio.zaoci.analytics.NativeAnalyticsModule
import com.reyun.solar.engine.OnAttributionListener
import com.reyun.solar.engine.OnInitializationCallback
import com.reyun.solar.engine.SolarEngineConfig
import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SECustomEventModel
import com.reyun.solar.engine.infos.SELoginEventModel
import com.reyun.solar.engine.infos.SERegisterEventModel
import org.json.JSONArray
import org.json.JSONObject

class SolarEngineModule internal constructor(context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {

  /**
   * Each new module replaces the companion reference, so `instance` points at the most recently
   * constructed module.
   */
  init {
    instance = this
  }

  override fun getName(): String {
    return NAME
  }

  override fun onCatalystInstanceDestroy() {
    super.onCatalystInstanceDestroy()
    // Clearing the reference here keeps the companion from holding a module whose React instance
    // has been torn down.
    instance = null
  }

  @ReactMethod
  fun trackAppLogin(loginType: String, promise: Promise) {
    try {
      // SDK 未初始化时直接拒绝
      if (!isSDKStarted) {
        promise.reject("SDK_NOT_INITIALIZED", "热云 SDK 尚未初始化")
        return
      }

      val loginModel = SELoginEventModel()
      loginModel.loginType = loginType
      loginModel.status = "success"

      SolarEngineManager.getInstance().trackAppLogin(loginModel)
      // The promise resolves as soon as the SDK call returns, so true does not mean the event was
      // delivered.
      promise.resolve(true)
    } catch (t: Throwable) {
      // 防闪退：捕获所有异常
      Log.e(LOG_TAG, "[SolarEngine] 登录首次事件上报失败", t)
      promise.reject("TRACK_LOGIN_ERROR", "登录首次事件上报失败: ${t.message}", t)
    }
  }

  @ReactMethod
  fun trackAppRegister(regType: String, promise: Promise) {
    try {
      // SDK 未初始化时直接拒绝
      if (!isSDKStarted) {
        promise.reject("SDK_NOT_INITIALIZED", "热云 SDK 尚未初始化")
        return
      }

      val registerModel = SERegisterEventModel()
      registerModel.regType = regType
      registerModel.status = "success"

      SolarEngineManager.getInstance().trackAppRegister(registerModel)
      promise.resolve(true)
    } catch (t: Throwable) {
      // 防闪退：捕获所有异常
      Log.e(LOG_TAG, "[SolarEngine] 注册首次事件上报失败", t)
      promise.reject("TRACK_REGISTER_ERROR", "注册首次事件上报失败: ${t.message}", t)
    }
  }

  @ReactMethod
  fun trackCustomEvent(
    eventName: String,
    preEventData: ReadableMap?,
    customEventData: ReadableMap?,
    promise: Promise
  ) {
    try {
      // SDK 未初始化时直接拒绝
      if (!isSDKStarted) {
        promise.reject("SDK_NOT_INITIALIZED", "热云 SDK 尚未初始化")
        return
      }

      // eventName 必须符合命名规范
      val trimmedEventName = eventName.trim().lowercase()
      // Validation runs after trimming and lowercasing, so " Purchase.Done " is accepted as
      // "purchase.done", while "1buy" fails because the first character must be a letter.
      if (!isValidEventName(trimmedEventName)) {
        promise.reject("INVALID_EVENT_NAME", "eventName 不符合命名规范: $eventName")
        return
      }

      // A null map stays null, so preData may reach the SDK as null, whereas a null customData is
      // replaced with an empty JSONObject on the next line.
      val preData = readableMapToJson(preEventData)
      val customData = readableMapToJson(customEventData)

      val customEventModel = SECustomEventModel(trimmedEventName, preData, customData ?: JSONObject())
      SolarEngineManager.getInstance().track(customEventModel)
      promise.resolve(true)
    } catch (t: Throwable) {
      // 防闪退：捕获所有异常
      Log.e(LOG_TAG, "[SolarEngine] 自定义事件上报失败", t)
      promise.reject("TRACK_CUSTOM_ERROR", "自定义事件上报失败: ${t.message}", t)
    }
  }

  /**
   * Converts recursively into a React WritableMap; Long values become doubles, and a nested
   * JSONArray falls to the last branch and is stored as its string form.
   */
  private fun convertJsonToMap(jsonObject: JSONObject): WritableMap {
    val map = Arguments.createMap()
    val iterator = jsonObject.keys()
    while (iterator.hasNext()) {
      val key = iterator.next()
      val value = jsonObject.get(key)
      when (value) {
        is String -> map.putString(key, value)
        is Int -> map.putInt(key, value)
        is Double -> map.putDouble(key, value)
        is Boolean -> map.putBoolean(key, value)
        is Long -> map.putDouble(key, value.toDouble())
        is JSONObject -> map.putMap(key, convertJsonToMap(value))
        // This branch matches the JSONObject.NULL sentinel by equality, so JSON nulls become
        // explicit map nulls instead of strings.
        JSONObject.NULL -> map.putNull(key)
        else -> map.putString(key, value.toString())
      }
    }
    return map
  }

  /**
   * Keys are trimmed and lowercased before checking, so "Name" and "name" both become "name" and
   * the later one overwrites the earlier; invalid keys and null values are left out.
   */
  private fun readableMapToJson(map: ReadableMap?): JSONObject? {
    if (map == null) return null
    val iterator = map.keySetIterator()
    val json = JSONObject()
    while (iterator.hasNextKey()) {
      val rawKey = iterator.nextKey()
      val key = rawKey.trim().lowercase()
      if (!isValidPayloadKey(key)) {
        Log.w(LOG_TAG, "[SolarEngine] 跳过非法 payload key: $rawKey")
        continue
      }
      when (map.getType(rawKey)) {
        ReadableType.Null -> {}
        ReadableType.Boolean -> json.put(key, map.getBoolean(rawKey))
        ReadableType.Number -> {
          val number = map.getDouble(rawKey)
          // NaN fails the first check and infinities fail the second, so non-finite numbers are
          // dropped silently.
          if (!number.isNaN() && kotlin.math.abs(number) <= Double.MAX_VALUE) {
            // Integral doubles are stored as Long, so 3.0 becomes 3 while 2.5 stays a double;
            // Kotlin's toLong clamps, so 1e20 becomes Long.MAX_VALUE.
            if (number % 1.0 == 0.0) {
              json.put(key, number.toLong())
            } else {
              json.put(key, number)
            }
          }
        }
        ReadableType.String -> json.put(key, map.getString(rawKey))
        ReadableType.Map -> {
          // Nested maps get the same key normalization and filtering at every depth.
          val nested = readableMapToJson(map.getMap(rawKey))
          if (nested != null) {
            json.put(key, nested)
          }
        }
        ReadableType.Array -> {
          val array = readableArrayToJsonArray(map.getArray(rawKey))
          if (array != null) {
            json.put(key, array)
          }
        }
      }
    }
    return json
  }

  /**
   * Keeps only booleans, finite numbers and strings; nulls, maps and nested arrays are dropped, so
   * [1, null, "a"] becomes [1, "a"] and later indices shift.
   */
  private fun readableArrayToJsonArray(array: ReadableArray?): JSONArray? {
    if (array == null) return null
    val jsonArray = JSONArray()
    for (i in 0 until array.size()) {
      when (array.getType(i)) {
        ReadableType.Boolean -> jsonArray.put(array.getBoolean(i))
        ReadableType.Number -> {
          val number = array.getDouble(i)
          if (!number.isNaN() && kotlin.math.abs(number) <= Double.MAX_VALUE) {
            if (number % 1.0 == 0.0) {
              jsonArray.put(number.toLong())
            } else {
              jsonArray.put(number)
            }
          }
        }
        ReadableType.String -> jsonArray.put(array.getString(i))
        else -> {}
      }
    }
    return jsonArray
  }

  private fun isValidEventName(name: String): Boolean {
    // Allows 1 to 40 characters in total: a lowercase letter, then letters, digits, underscores or
    // dots.
    return Regex("^[a-z][a-z0-9_.]{0,39}$").matches(name)
  }

  private fun isValidPayloadKey(key: String): Boolean {
    // Payload keys follow the same 40-character limit but, unlike event names, cannot contain
    // dots.
    return key.matches(Regex("^[a-z][a-z0-9_]{0,39}$"))
  }

  companion object {
    private const val NAME = "SolarEngineModule"
    private const val LOG_TAG = "SolarEngine"

    @Volatile var instance: SolarEngineModule? = null
      private set

    /**
     * Cached attribution JSON captured from SDK callbacks.
     */
    @Volatile private var cachedAttribution: JSONObject? = null

    /**
     * Set to true when SolarEngine SDK finishes initialization successfully. Other methods
     * should check this before calling SDK APIs.
     */
    @Volatile var isSDKStarted: Boolean = false
      /**
       * Only the initialization callback sets this, and nothing in the module sets it back to
       * false.
       */
      private set

    /**
     * Initialize SolarEngine SDK from native code. Safe to call even if credentials
     * are not configured yet — in that case this logs a warning and no-ops.
     */
    fun initializeFromNative(context: Context) {
      // 防闪退：捕获所有异常
      try {
        // A blank key skips initialization entirely, so `isSDKStarted` stays false and every
        // tracking call rejects.
        val appKey = "YOUR_SOLAR_ENGINE_APP_KEY".trim()

        if (appKey.isEmpty()) {
          Log.w(LOG_TAG, "[SolarEngine] 未配置热云 AppKey，跳过初始化")
          return
        }

        // 预初始化
        SolarEngineManager.getInstance().preInit(context, appKey)
      // 构建配置
      val configBuilder = SolarEngineConfig.Builder()
      // 关闭调试模式
      configBuilder.isDebugModel(false)

      // The attribution listener is attached to the built config object, before it is handed to
      // `initialize`.
      val config = configBuilder.build()

      // 归因结果监听
      config.setOnAttributionListener(object : OnAttributionListener {
        override fun onAttributionSuccess(attribution: JSONObject?) {
          if (attribution != null) {
            // A null result leaves any earlier cached attribution in place, and a failure never
            // clears it.
            cachedAttribution = attribution
          }
        }

        override fun onAttributionFail(errorCode: Int) {
          Log.w(LOG_TAG, "[SolarEngine] 归因结果获取失败，错误码: $errorCode")
        }
      })

      // 初始化监听
      val initCallback = object : OnInitializationCallback {
        override fun onInitializationCompleted(code: Int) {
          // Only code 0 counts as success; any other code leaves tracking disabled.
          if (code == 0) {
            isSDKStarted = true
            // 防闪退：延迟同步设备 ID 失败时忽略
            try {
              // The device ID sync is posted to the main looper 500 ms later; if the analytics
              // module is null at that moment, the sync is skipped and not retried.
              Handler(Looper.getMainLooper()).postDelayed({
                // 延迟同步热云设备 ID 到分析模块
                val analyticsModule = NativeAnalyticsModule.getInstance()
                if (analyticsModule != null) {
                  analyticsModule.syncReyunDeviceId()
                }
              }, 500)
            } catch (t: Throwable) {
              // ignore
            }
            // SDK 初始化成功，后续可调用各业务方法
          } else {
            // 防闪退：记录错误码，但不崩溃
            Log.e(LOG_TAG, "[SolarEngine] 热云 SDK 初始化失败，错误码: $code")

            // These messages only enrich the log line; the code is not exposed to JavaScript.
            val errorMsg = when (code) {
              101 -> "SDK 未初始化"
              102 -> "AppKey 非法"
              103 -> "Context 为空"
              104 -> "设备 ID 生成失败"
              105 -> "初始化期间出现异常"
              else -> "未知错误"
            }
            Log.e(LOG_TAG, "[SolarEngine] 错误详情: $errorMsg (code: $code)")
          }
        }
      }

        // 调用初始化
        SolarEngineManager.getInstance().initialize(context, appKey, config, initCallback)

      } catch (t: Throwable) {
        // 防闪退：捕获所有异常
        Log.e(LOG_TAG, "[SolarEngine] 热云初始化失败", t)
        // 继续运行，SDK 相关功能将不可用，但不会导致闪退
      }
    }
  }
}
