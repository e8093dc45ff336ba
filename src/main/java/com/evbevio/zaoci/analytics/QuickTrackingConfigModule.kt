/*
 * Exposes a React Native module named QuickTrackingConfig. Its one JS-callable method changes no
 * settings and only writes a warning to the log.
 */
package com.evbevio.zaoci.analytics

import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * 自定义 QuickTracking 配置桥接。
 * react-native-quicktracking-analytics-module v2.1.1 未提供自定义 DeviceInfo 接口。
 */
class QuickTrackingConfigModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val LOG_TAG = "QuickTrackingConfig"

    override fun getName(): String = "QuickTrackingConfig"

    /**
     * Takes no arguments and returns nothing to JS; the call's only effect is the warning below,
     * under the QuickTrackingConfig tag.
     */
    @ReactMethod
    fun setCustomDeviceInfo() {
        // 当前版本不支持自定义 DeviceInfo，记录提示即可
        Log.w(LOG_TAG, "[QuickTrackingConfig] react-native-quicktracking-analytics-module v2.1.1 不支持自定义 DeviceInfo，无法屏蔽 MAC 地址采集")
    }
}
