/*
 * Exposes JPush to React Native through three promise-based calls: SDK set-up, a notification
 * permission prompt, and a registrationId lookup. initialize and requestPermission post their work
 * to the UI thread and settle the promise there, while getRegistrationId runs on the calling
 * thread. Each non-blank registrationId read from the SDK is saved to private SharedPreferences,
 * and getRegistrationId answers from that saved value before asking the SDK again. Failures are
 * logged and reported as rejections with a fixed error code per call.
 */
package com.evbevio.jpush

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import ec.a_2
import pushsdk.JPushSdk

/**
 * 极光能力桥接模块，负责 RN <-> Native 的初始化、权限与 registrationId 透传。
 */
@a_2(name = JPushModule.NAME)
class JPushModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val appContext: Context = reactApplicationContext.applicationContext
    private val preferences: SharedPreferences =
        appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Set only after init succeeds and never reset; volatile makes that write visible to other
     * threads.
     */
    @Volatile
    private var initialized = false

    override fun getName(): String = NAME

    @ReactMethod
    fun initialize(options: ReadableMap?, promise: Promise) {
        // A missing, null or non-boolean debugMode falls back to false.
        val debugMode = options?.getBooleanSafe("debugMode") ?: false
        // 读取但不使用，权限需通过 requestPermission 单独请求
        options?.getBooleanSafe("requestNotificationPermission")

        UiThreadUtil.runOnUiThread {
            try {
                JPushSdk.setDebugMode(debugMode)
                JPushSdk.init(appContext)
                // Reached only when init did not throw, so this path always reports initialized as
                // true.
                initialized = true

                promise.resolve(buildInitResult(fetchRegistrationId()))
            } catch (t: Throwable) {
                Log.e(TAG, "初始化失败", t)
                promise.reject("JPUSH_INIT_FAILED", t.localizedMessage, t)
            }
        }
    }

    @ReactMethod
    fun requestPermission(promise: Promise) {
        UiThreadUtil.runOnUiThread {
            try {
                // With no current Activity the internal call returns without prompting, and the
                // promise still resolves true.
                requestPermissionInternal()
                promise.resolve(true)
            } catch (t: Throwable) {
                Log.e(TAG, "请求推送权限失败", t)
                promise.reject("JPUSH_PERMISSION_FAILED", t.localizedMessage, t)
            }
        }
    }

    @ReactMethod
    fun getRegistrationId(promise: Promise) {
        try {
            val cached = preferences.getString(KEY_REG_ID, null)
            // The stored value wins over a fresh SDK read; a null or blank cache falls through to
            // fetchRegistrationId, which can also refresh the cache.
            val registrationId = if (!cached.isNullOrBlank()) cached else fetchRegistrationId()
            val payload = Arguments.createMap().apply {
                putString("registrationId", registrationId)
                putBoolean("available", !registrationId.isNullOrBlank())
            }
            promise.resolve(payload)
        } catch (t: Throwable) {
            Log.e(TAG, "获取 registrationId 失败", t)
            promise.reject("JPUSH_FETCH_FAILED", t.localizedMessage, t)
        }
    }

    private fun buildInitResult(registrationId: String?): WritableMap {
        return Arguments.createMap().apply {
            putBoolean("initialized", initialized)
            // resCode is -1 when there is no usable id and 0 otherwise; for example "abc" gives 0
            // plus a registrationId key, while null gives -1 and omits the key.
            putInt("resCode", if (registrationId.isNullOrBlank()) -1 else 0)
            if (!registrationId.isNullOrBlank()) {
                putString("registrationId", registrationId)
            }
        }
    }

    private fun fetchRegistrationId(): String? {
        // SDK exceptions are logged and turned into null, so callers get null instead of an
        // exception.
        val registrationId = runCatching {
            JPushSdk.getRegistrationId(appContext)
        }.getOrElse {
            Log.e(TAG, "读取 registrationId 异常", it)
            null
        }

        // A blank result never overwrites a previously stored id.
        if (!registrationId.isNullOrBlank()) {
            preferences.edit().putString(KEY_REG_ID, registrationId).apply()
        }

        return registrationId
    }

    private fun requestPermissionInternal() {
        val activity = reactApplicationContext.currentActivity ?: return
        // Failures are logged as a warning and then rethrown by getOrThrow, so requestPermission
        // rejects its promise.
        runCatching {
            JPushSdk.requestNotificationPermission(activity)
        }.onFailure {
            Log.w(TAG, "请求推送权限失败", it)
        }.getOrThrow()
    }

    /**
     * Returns null for an absent key, an explicit null, or a value that getBoolean cannot read.
     */
    private fun ReadableMap.getBooleanSafe(key: String): Boolean? {
        return try {
            if (hasKey(key) && !isNull(key)) getBoolean(key) else null
        } catch (_: Throwable) {
            null
        }
    }

    companion object {
        const val NAME = "JPushModule"
        private const val PREF_NAME = "com.evbevio.jpush.module"
        private const val KEY_REG_ID = "last_registration_id"
        private const val TAG = "JPushModule"
    }
}
