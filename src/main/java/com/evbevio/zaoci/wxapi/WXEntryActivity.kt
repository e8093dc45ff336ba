package com.evbevio.zaoci.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.share4.WechatShareService
import app.tasks.ShareCallbackTask
import com.evbevio.zaoci.MainActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The activity the WeChat SDK calls back ({package}.wxapi.WXEntryActivity): a share's answer goes
 * to WechatShareService (ShareCallbackTask 9: toast and the pending callback), and a message opened
 * from WeChat hands its link to MainActivity (wechat_deeplink).
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        // Without an SDK handle, or for an intent the SDK does not recognise, there is nothing to do.
        val api = WechatShareService.INSTANCE.wxApi
        if (api == null || intent == null || !api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
        val link = (req as? ShowMessageFromWX.Req)?.message?.messageExt
        if (!link.isNullOrEmpty()) {
            startActivity(Intent(this, MainActivity::class.java).putExtra("wechat_deeplink", link)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
        finish()
    }

    override fun onResp(resp: BaseResp) {
        val service = WechatShareService.INSTANCE
        Log.d("WechatShareService", "微信回调 errCode=${resp.errCode}")
        // The answer came, so the timeout has nothing left to decide.
        service.cancelTimeout()
        service.handler.post(ShareCallbackTask(service, 9, resp))
        finish()
    }
}
