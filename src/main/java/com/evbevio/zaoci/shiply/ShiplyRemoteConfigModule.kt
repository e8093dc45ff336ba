/*
 * Serves remote config values to JS from a process-wide client kept in the companion object. Each
 * getter and refresh first calls initializeFromNative. On a first or retried call it sets up MMKV,
 * builds settings (adding the Bugly unique id as qimei when present), creates the client and
 * requests configuration. Once the client is stored, later calls return at once. Getters fall back
 * to the caller's default while the client is missing, so a failed initialization yields defaults
 * instead of rejections. All state lives in volatile static fields shared by every module
 * instance.
 */
package com.evbevio.zaoci.shiply

import android.content.Context
import android.util.Log
import cl.a_2
import cl.b_2
import cl.c_2
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.tencent.bugly.library.Bugly
import com.tencent.mmkv.MMKV
import fl.d_2
import fl.e_2

/**
 * React Native 侧的 Shiply 远程配置访问模块，
 * 通过 `NativeModules.ShiplyRemoteConfig` 暴露给 JS。
 */
class ShiplyRemoteConfigModule(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = NAME

    @ReactMethod
    fun getBoolean(key: String, defaultValue: Boolean, promise: Promise) {
        try {
            val context = reactApplicationContext.applicationContext
            initializeFromNative(context)

            // Read into a local so the null check and the call use the same value of the volatile
            // field.
            val client = garlaRia
            // With no client, defaultValue is resolved instead of an error, so this result alone
            // does not show whether initialization failed.
            val value = if (client != null) {
                client.h(key, defaultValue, true)
            } else {
                defaultValue
            }

            // Debug lines appear only when this tag's level is enabled, e.g. with adb shell
            // setprop log.tag.ShiplyRemoteConfig DEBUG.
            if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
                Log.d(LOG_TAG, "[Shiply] getBoolean key=$key, defaultValue=$defaultValue, valueFromShiply=$value")
            }
            promise.resolve(value)
        } catch (t: Throwable) {
            Log.e(LOG_TAG, "[Shiply] getBoolean 执行失败，key=$key", t)
            promise.reject("SHIPLY_GET_BOOLEAN_FAILED", "获取 Shiply 布尔开关失败: ${t.message}", t)
        }
    }

    @ReactMethod
    fun getQimei(promise: Promise) {
        // Does not start initialization, so this resolves null unless an earlier
        // initializeFromNative got a non-empty id from Bugly.
        try {
            // 读取最近一次通过 Bugly 获取到的 qimei（如果有）
            promise.resolve(currentQimei)
        } catch (t: Throwable) {
            Log.e(LOG_TAG, "[Shiply] getQimei 执行失败", t)
            promise.reject("SHIPLY_GET_QIMEI_FAILED", "获取 Shiply qimei 失败: ${t.message}", t)
        }
    }

    @ReactMethod
    fun getString(key: String, defaultValue: String?, promise: Promise) {
        try {
            val context = reactApplicationContext.applicationContext
            initializeFromNative(context)

            val client = garlaRia
            // g receives "" for a null default, but a null or empty raw result maps back to the
            // caller's own defaultValue, which may be null; e.g. default null with raw "" resolves
            // null, and raw "on" resolves "on".
            val safeDefault = defaultValue ?: ""
            val raw = client?.g(key, safeDefault, true)

            val value = when {
                raw == null -> defaultValue
                raw.isEmpty() -> defaultValue
                else -> raw
            }

            if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
                Log.d(
                    LOG_TAG,
                    "[Shiply] getString key=$key, defaultValue=$defaultValue, valueFromShiply=$raw, result=$value"
                )
            }

            promise.resolve(value)
        } catch (t: Throwable) {
            Log.e(LOG_TAG, "[Shiply] getString 执行失败，key=$key", t)
            promise.reject("SHIPLY_GET_STRING_FAILED", "获取 Shiply 配置失败: ${t.message}", t)
        }
    }

    /**
     * Calls i again even when already initialized. isInitialized is set here whether or not
     * garlaRia exists.
     */
    @ReactMethod
    fun refresh(promise: Promise) {
        val context = reactApplicationContext.applicationContext
        try {
            Log.i(LOG_TAG, "[Shiply] JS 调用 refresh，触发初始化/刷新远程配置")
            initializeFromNative(context)
            garlaRia?.i(null)
            isInitialized = true
            // Resolves true whenever nothing throws, including when garlaRia is still null after a
            // failed initialization.
            promise.resolve(true)
        } catch (t: Throwable) {
            Log.e(LOG_TAG, "[Shiply] 刷新远程配置失败", t)
            promise.reject("SHIPLY_REFRESH_FAILED", "刷新 Shiply 远程配置失败: ${t.message}", t)
        }
    }

    companion object {
        private const val LOG_TAG = "ShiplyRemoteConfig"
        private const val NAME = "ShiplyRemoteConfig"

        /**
         * 当前 module 实例（由 RN 在创建时注入）。
         */
        @Volatile
        var instance: ShiplyRemoteConfigModule? = null
            private set

        /**
         * Null until an initialization succeeds; nothing here resets it afterwards, so the first
         * stored client serves the rest of the process.
         */
        @Volatile
        private var garlaRia: b_2? = null

        /**
         * Set to true by a successful initializeFromNative or by refresh, and never set back to
         * false here.
         */
        @Volatile
        var isInitialized: Boolean = false
            private set

        /**
         * Stays false after a failed MMKV.initialize, so the next initialization attempt tries
         * MMKV again.
         */
        @Volatile
        private var mmkvInitialized: Boolean = false

        @Volatile
        private var currentQimei: String? = null

        /**
         * A failure is logged and swallowed, so initializeFromNative goes on to build the client
         * without MMKV having started.
         */
        private fun ensureMmkvInitialized(context: Context) {
            if (mmkvInitialized) return
            try {
                MMKV.initialize(context.applicationContext)
                mmkvInitialized = true
                if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
                    Log.d(LOG_TAG, "[Shiply] MMKV.initialize 完成")
                }
            } catch (t: Throwable) {
                Log.e(LOG_TAG, "[Shiply] MMKV.initialize 失败", t)
            }
        }

        /**
         * 一次性初始化 Shiply 远程配置；已初始化时直接返回。
         */
        @Synchronized
        fun initializeFromNative(context: Context) {
            // Synchronized, so concurrent callers wait for the first to finish. Any failure leaves
            // garlaRia null, and a later call starts over.
            if (garlaRia != null) {
                if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
                    Log.d(LOG_TAG, "[Shiply] SDK 已初始化，跳过重复初始化")
                }
                return
            }

            try {
                // 确保 MMKV 已初始化
                ensureMmkvInitialized(context)

                // ================== 远程配置：GarlaRia Shiply 初始化 ==================
                val builder = c_2.a_2()
                    .M("YOUR_SHIPLY_APP_ID")
                    .N("YOUR_SHIPLY_APP_KEY")
                    .O("1.0.8")
                    .P(false)

                // 通过 Bugly.getUniqueId() 获取 qimei
                try {
                    // A Bugly failure or an empty id only skips Q and currentQimei; the builder
                    // still produces settings.
                    val qimei = Bugly.getUniqueId()
                    if (!qimei.isNullOrEmpty()) {
                        // 作为 qimei 传递给 GarlaRiaSetting
                        builder.Q(qimei)
                        currentQimei = qimei
                        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
                            Log.d(LOG_TAG, "[Shiply] 使用 Bugly uniqueId 作为 qimei 传递给 GarlaRiaSetting")
                        }
                    }
                } catch (t: Throwable) {
                    Log.w(LOG_TAG, "[Shiply] 通过 Bugly.getUniqueId 获取 qimei 失败", t)
                }

                val settings = builder.a()
                val components = a_2(
                    fl.c_2(context),
                    d_2.a_2(),
                    fl.a_2(),
                    e_2()
                )

                val client = b_2.o.a(context, settings, components, null)
                // 触发一次全量配置请求
                client.i(null)

                // Stored only after i has been called, so an exception earlier leaves garlaRia
                // null.
                garlaRia = client
                isInitialized = true
                Log.i(LOG_TAG, "[Shiply] 远程配置 SDK 初始化完成，并已触发一次全量配置请求")
            } catch (t: Throwable) {
                Log.e(LOG_TAG, "[Shiply] 远程配置 SDK 初始化失败", t)
            }
        }
    }

    /**
     * Each new module instance overwrites instance, so it always refers to the most recently
     * created module.
     */
    init {
        // 记录当前 RN module 实例
        instance = this
    }
}
