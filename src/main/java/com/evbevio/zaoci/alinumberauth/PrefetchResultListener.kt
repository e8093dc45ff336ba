/*
 * Settles the promise left by prefetchLogin once the SDK's pre-login call reports back, and
 * mirrors each result as a JS event. It reads and clears module.prefetchPromise at callback time,
 * so a result arriving after a newer prefetchLogin settles the newer promise. It never touches
 * currentOperation.
 */
package com.evbevio.zaoci.alinumberauth

import com.facebook.react.bridge.Arguments
import com.mobile.auth.gatewayauth.PreLoginResultListener

/**
 * 预取号结果监听。
 *
 * 成功：发送 PrefetchSuccess 事件，并以 token 载荷 resolve 等待中的 promise。
 *
 * 失败：发送 PrefetchFailed 事件，并 reject 等待中的 promise。
 */
internal class PrefetchResultListener(
    private val module: AliNumberAuthModule
) : PreLoginResultListener {

    override fun onTokenSuccess(result: String) {
        val tokenRet = module.parseTokenRet(result)
        val vendor = module.resolveVendorFromRaw(result)
        val payload = module.createTokenMap(tokenRet, vendor)
        // A second map is needed because sending the event consumes payload.
        val resolved = module.createTokenMap(tokenRet, vendor)
        module.sendEvent("PrefetchSuccess", payload)
        module.prefetchPromise?.resolve(resolved)
        module.prefetchPromise = null
    }

    override fun onTokenFailed(vendor: String, errorMsg: String) {
        val payload = Arguments.createMap().apply {
            putString("vendor", vendor)
            putString("error", errorMsg)
        }
        module.sendEvent("PrefetchFailed", payload)
        // Rejects with the fixed code PREFETCH_FAILED; the SDK's vendor goes only into the event.
        module.prefetchPromise?.reject("PREFETCH_FAILED", errorMsg)
        module.prefetchPromise = null
    }
}
