package com.evbevio.zaoci.bridge

import android.os.SystemClock

/**
 * RN 生命周期快照（就绪判定输入）。
 */
data class LifecycleSnapshot(
    val rnRuntimeState: String = "booting",
    val homeMounted: Boolean = false,
    val routerPath: String = "",
    val routerStack: List<String> = emptyList(),
    val navKey: String = "",
    val tokenState: String = "unknown",
    val tokenInitialized: Boolean = false,
    val userId: String = "",
    val consentState: String = "pending",
    val updatedAt: Long = SystemClock.elapsedRealtime(),
)
