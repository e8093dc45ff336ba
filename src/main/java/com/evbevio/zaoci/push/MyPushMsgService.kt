/*
 * Receives push token and message callbacks from the mPaaS push SDK. Each accepted token is saved
 * to PushTokenStorage and sent as an in-app broadcast; the other callbacks only log. The companion
 * object holds the latest token and the time it was accepted, shared across instances.
 * PushTokenModule reads lastToken, may seed it, and listens for ACTION_PUSH_TOKEN.
 */
package com.evbevio.zaoci.push

import android.content.Intent
import android.os.SystemClock
import android.util.Log
import com.alipay.pushsdk.content.MPPushMsgServiceAdapter
import com.alipay.pushsdk.data.MPPushMsg
import com.alipay.pushsdk.data.PushOsType
import com.alipay.pushsdk.rpc.net.ResultBean
import kotlin.jvm.JvmStatic

/**
 * mPaaS 推送通道与厂商通道消息接收回调。
 *
 * onTokenReceive 增加去重与 isBlank 检查，避免重复广播与空 Token 干扰后续流程；
 * 收到的 Token 会持久化并以应用内广播通知。
 * 日志可通过 "MPAAS_FLOW" 过滤查看整个 Token 生命周期。
 */
class MyPushMsgService : MPPushMsgServiceAdapter() {

    companion object {
        private const val LOG_TAG = "MPAAS_FLOW"
        const val ACTION_PUSH_TOKEN = "com.evbevio.zaoci.ACTION_PUSH_TOKEN"
        const val EXTRA_PUSH_TOKEN = "com.evbevio.zaoci.EXTRA_PUSH_TOKEN"
        /**
         * Window, in elapsed-realtime milliseconds, during which a repeat of the same token is
         * dropped.
         */
        private const val TOKEN_DEBOUNCE_MS = 1500L

        @Volatile
        @JvmStatic
        var lastToken: String? = null

        @Volatile
        private var lastTokenTimestamp: Long = 0L
    }

    override fun onTokenReceive(token: String) {
        super.onTokenReceive(token)
        if (token.isBlank()) {
            Log.w(LOG_TAG, "[MyPushMsgService] onTokenReceive -> ignore empty token")
            return
        }

        val now = SystemClock.elapsedRealtime()
        // Only an identical token is debounced, measured from the last accepted one. If a token is
        // accepted at 10000 ms, a repeat at 11000 (gap 1000) is skipped, and a repeat at 11600
        // (gap 1600) is accepted again. A different token always passes.
        if (token == lastToken && now - lastTokenTimestamp < TOKEN_DEBOUNCE_MS) {
            Log.d(LOG_TAG, "[MyPushMsgService] skip duplicated token within debounce window")
            return
        }

        lastTokenTimestamp = now
        lastToken = token
        PushTokenStorage.save(applicationContext, token)
        val intent = Intent(ACTION_PUSH_TOKEN).apply {
            // Limiting the broadcast to this app's package pairs with the not-exported receiver in
            // PushTokenModule.
            setPackage(packageName)
            putExtra(EXTRA_PUSH_TOKEN, token)
        }
        sendBroadcast(intent)
        Log.d(LOG_TAG, "[MyPushMsgService] broadcasted token")
    }

    override fun onChannelTokenReceive(channelToken: String, channel: PushOsType) {
        super.onChannelTokenReceive(channelToken, channel)
        Log.i(LOG_TAG, "[MyPushMsgService] onChannelTokenReceive -> ${channel.name}")
    }

    override fun onChannelTokenReport(result: ResultBean) {
        super.onChannelTokenReport(result)
        Log.i(LOG_TAG, "[MyPushMsgService] onChannelTokenReport -> success=" + result.success)
    }

    override fun onMessageReceive(msg: MPPushMsg): Boolean {
        Log.i(LOG_TAG, "[MyPushMsgService] onMessageReceive -> $msg")

        return super.onMessageReceive(msg)
    }

}
