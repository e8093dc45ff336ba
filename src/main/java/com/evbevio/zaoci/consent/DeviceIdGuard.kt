/*
 * Holds a process-wide consent flag that ConsentDeferredInitializer sets. Every assignment is
 * logged, even when the value does not change.
 */
package com.evbevio.zaoci.consent

import android.util.Log

/**
 * 合规状态守护：负责记录是否已取得隐私政策授权。
 */
object DeviceIdGuard {

    private const val LOG_TAG = "DeviceIdGuard"

    /**
     * 标记是否完成合规授权，由 [ConsentDeferredInitializer] 在引导、授权和重置时更新。
     */
    var isConsentGranted: Boolean = false
        set(value) {
            field = value
            Log.i(LOG_TAG, "[DeviceIdGuard] 设置合规状态: $value")
        }
}
