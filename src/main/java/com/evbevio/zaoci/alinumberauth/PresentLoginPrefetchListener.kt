/*
 * Chains the two SDK steps of the DELAY login scenario. presentLoginWithTheme hands this listener
 * to accelerateLoginPage, and on success it calls getLoginToken with the same helper, activity and
 * timeout. The final token or error then reaches the module's tokenListener, which settles
 * loginPromise. A prefetch failure never reaches getLoginToken; it ends the LOGIN flow through
 * resolveCurrentOperationWithError instead.
 */
package com.evbevio.zaoci.alinumberauth

import android.app.Activity
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.UiThreadUtil
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener

/**
 * presentLogin 延迟唤起场景专用的预取号监听。
 *
 * 成功：发送 PrefetchSuccess 事件，再调用 getLoginToken 申请真正的 token，
 * 结果统一通过 tokenListener 发送。
 *
 * 失败：发送 PrefetchFailed 事件，并以错误结束当前流程。
 */
internal class PresentLoginPrefetchListener(
    private val module: AliNumberAuthModule,
    private val helper: PhoneNumberAuthHelper,
    private val activity: Activity,
    private val timeout: Int
) : PreLoginResultListener {

    override fun onTokenSuccess(result: String) {
        // 成功时自动调用 getLoginToken（runtime 层 promise 会通过 tokenListener 通知）
        val payload = module.createTokenMap(module.parseTokenRet(result), module.resolveVendorFromRaw(result))
        module.sendEvent("PrefetchSuccess", payload)

        // 预取成功后，正式获取 token
        UiThreadUtil.runOnUiThread {
            if (AliNumberAuthCoordinator.loggerEnabled()) {
                Log.d(TAG, "预取成功，正式获取 token")
            }
            // Posted to the UI thread. currentOperation is still LOGIN, so tokenListener settles
            // the login promise when the result arrives.
            helper.getLoginToken(activity, timeout)
        }
    }

    override fun onTokenFailed(vendor: String, errorMsg: String) {
        // 失败时跳过 getLoginToken，直接通知 JS 层失败
        val payload = Arguments.createMap().apply {
            putString("vendor", vendor)
            putString("error", errorMsg)
        }
        module.sendEvent("PrefetchFailed", payload)
        // Because the flow is LOGIN, this rejects loginPromise with PREFETCH_FAILED and emits a
        // failed AuthFlowFinished.
        module.resolveCurrentOperationWithError("PREFETCH_FAILED", errorMsg, null)
    }

    companion object {
        /**
         * Uses the same tag as the module so these logs appear alongside its logs.
         */
        private const val TAG = "AliNumberAuthModule"
    }
}
