/*
 * Bridges the Bugly crash-reporting SDK to JavaScript under the module name "Bugly". initIfNeeded
 * builds a BuglyBuilder from a fixed app ID, key and app details and passes it to Bugly.init. The
 * other methods forward exception reports, user data and the unique ID lookup straight to the
 * static Bugly API. The module keeps no fields of its own.
 */
package com.evbevio.zaoci.bugly

import android.os.Build
import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.tencent.bugly.library.Bugly
import com.tencent.bugly.library.BuglyBuilder
import com.tencent.bugly.library.BuglyLogLevel

/**
 * Android Bugly SDK React Native 桥接（Kotlin）
 * 用于初始化 Bugly、上报异常、设置用户信息
 */
class BuglyModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "Bugly"

    /**
     * 初始化 Bugly SDK
     */
    @ReactMethod
    fun initIfNeeded() {
        try {
            // Bugly receives the application context, not the React context itself.
            val appContext = reactApplicationContext.applicationContext

            val appId = "YOUR_BUGLY_APP_ID".trim()
            val appKey = "YOUR_BUGLY_APP_KEY".trim()

            // An ID or key that is empty after trimming logs a warning and returns before any
            // Bugly call.
            if (appId.isEmpty() || appKey.isEmpty()) {
                Log.w(
                    "Bugly",
                    "[BuglyModule] 未配置 Bugly AppID 或 AppKey，跳过初始化"
                )
                return
            }

            // Version, build number and release type are fixed values; only the device model is
            // read from the running device.
            val buglyBuilder = BuglyBuilder(appId, appKey).apply {
                setServerHostType("https://pro.bugly.qq.com")
                appVersion = "1.0.8"
                buildNumber = "1010"
                deviceModel = Build.MODEL
                appVersionType = "Release"
                logLevel = BuglyLogLevel.LEVEL_INFO
            }

            Bugly.init(appContext, buglyBuilder)
            Log.i("Bugly", "[BuglyModule] Bugly SDK 初始化完成（通过 initIfNeeded）")
        } catch (e: Exception) {
            Log.e("Bugly", "[BuglyModule] initIfNeeded 失败", e)
        }
    }

    /**
     * 上报异常到 Bugly（严格签名：(String, String)）
     */
    @ReactMethod
    fun postException(message: String, stackTrace: String) {
        try {
            val exception = RuntimeException("$message\n$stackTrace")

            // Message and stack trace go to Bugly as separate strings, with an empty extra message
            // and an empty extra map.
            Bugly.postException(
                Thread.currentThread(),
                100,
                message,
                stackTrace,
                "",          // extraMessage
                mapOf()      // extraMap
            )
        } catch (e: Exception) {
            Log.e("Bugly", "postException 失败", e)
        }
    }

    /**
     * 设置用户 ID
     */
    @ReactMethod
    fun setUserId(userId: String) {
        // The key is always "userId"; setUserValue makes the same call with a caller-chosen key,
        // and neither method wraps it in try/catch.
        Bugly.putUserData(reactApplicationContext, "userId", userId)
    }

    /**
     * 设置自定义用户数据
     */
    @ReactMethod
    fun setUserValue(key: String, value: String) {
        Bugly.putUserData(reactApplicationContext, key, value)
    }

    /**
     * 获取 Bugly 唯一标识
     */
    @ReactMethod
    fun getUniqueId(promise: Promise) {
        try {
            val uid = Bugly.getUniqueId()
            // On an exception the promise is rejected with code BUGLY_GET_UNIQUE_ID_FAILED and the
            // exception's message.
            promise.resolve(uid)
        } catch (e: Exception) {
            Log.e("Bugly", "getUniqueId 失败", e)
            promise.reject("BUGLY_GET_UNIQUE_ID_FAILED", "获取 Bugly uniqueId 失败: ${e.message}", e)
        }
    }
}
