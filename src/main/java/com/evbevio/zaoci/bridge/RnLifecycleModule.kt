/*
 * Exposes React Native bridge methods that each replace one slice of the shared lifecycle snapshot
 * through LifecycleRegistry.update, so every report also notifies registry listeners. Nullable
 * strings from JS become empty strings or fixed state names before they are stored.
 */
package com.evbevio.zaoci.bridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.module.annotations.ReactModule

import java.util.Locale

/**
 * RN -> Native 生命周期上报模块。
 *
 * 注意：该模块只更新 LifecycleRegistry 快照。
 */
@ReactModule(name = "RnLifecycle")
class RnLifecycleModule(
    reactContext: ReactApplicationContext,
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "RnLifecycle"

    /**
     * 上报 RN runtime：booting | ready。
     */
    @ReactMethod
    fun reportRuntimeState(state: String?) {
        LifecycleRegistry.update {
            copy(rnRuntimeState = normalizeRuntime(state))
        }
    }

    /**
     * 上报首页是否已挂载。
     */
    @ReactMethod
    fun reportHomeMounted(mounted: Boolean) {
        LifecycleRegistry.update {
            copy(homeMounted = mounted)
        }
    }

    /**
     * 上报路由快照: path + stack + navKey。
     */
    @ReactMethod
    fun reportRouter(path: String?, stack: ReadableArray?, navKey: String?) {
        // Non-string entries in the JS array are dropped, so ["Home", 3, "Detail"] becomes
        // ["Home", "Detail"]; a null array yields an empty stack.
        val nextStack = stack?.toArrayList()
            ?.mapNotNull { it as? String }
            .orEmpty()
        LifecycleRegistry.update {
            copy(
                routerPath = path.orEmpty(),
                routerStack = nextStack,
                navKey = navKey.orEmpty(),
            )
        }
    }

    /**
     * 上报 token 初始化结果。
     */
    @ReactMethod
    fun reportToken(tokenState: String?, userId: String?, initialized: Boolean) {
        // initialized is stored apart from tokenState, and the deep-link readiness check reads
        // only the flag.
        LifecycleRegistry.update {
            copy(
                tokenState = normalizeToken(tokenState),
                tokenInitialized = initialized,
                userId = userId.orEmpty(),
            )
        }
    }

    /**
     * 上报隐私同意状态。
     */
    @ReactMethod
    fun reportConsent(state: String?) {
        LifecycleRegistry.update {
            copy(consentState = normalizeConsent(state))
        }
    }
}

/**
 * Matching ignores case; anything other than ready, including null, maps to booting, e.g. "READY"
 * gives ready and "loading" gives booting.
 */
private fun normalizeRuntime(value: String?): String = when (value?.lowercase(Locale.ROOT)) {
    "ready" -> "ready"
    else -> "booting"
}

/**
 * Any unrecognized or null token state collapses to unknown.
 */
private fun normalizeToken(value: String?): String = when (value?.lowercase(Locale.ROOT)) {
    "valid" -> "valid"
    "empty" -> "empty"
    "expired" -> "expired"
    "refreshing" -> "refreshing"
    else -> "unknown"
}

/**
 * Null or unknown consent values fall back to pending, which keeps the deep-link readiness check
 * false.
 */
private fun normalizeConsent(value: String?): String = when (value?.lowercase(Locale.ROOT)) {
    "granted" -> "granted"
    "rejected" -> "rejected"
    else -> "pending"
}
