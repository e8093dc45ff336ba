/*
 * Delivers push tokens to JavaScript as MPAAS_PUSH_TOKEN events through the device event emitter.
 * initialize registers a receiver for the in-app token broadcast and replays the latest known
 * token. That token comes from MyPushMsgService.lastToken or, if that is null, from
 * PushTokenStorage. onCatalystInstanceDestroy unregisters the receiver, and getLatestToken lets JS
 * pull the same value on demand.
 */
package com.evbevio.zaoci.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule

class PushTokenModule(private val ctx: ReactApplicationContext) : ReactContextBaseJavaModule(ctx) {

    companion object {
        private const val LOG_TAG = "MPAAS_FLOW"
        const val EVENT_PUSH_TOKEN = "MPAAS_PUSH_TOKEN"
    }

    /**
     * Keeps the receiver from being registered or unregistered twice; initialize and
     * onCatalystInstanceDestroy flip it in pairs.
     */
    private var isRegistered = false
    private val tokenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts without the token extra are ignored.
            val token = intent?.getStringExtra(MyPushMsgService.EXTRA_PUSH_TOKEN) ?: return
            Log.i(LOG_TAG, "[PushTokenModule] 收到广播 Token -> $token")
            sendEvent(EVENT_PUSH_TOKEN, token)
        }
    }

    override fun getName(): String = "PushTokenModule"

    override fun initialize() {
        super.initialize()
        if (!isRegistered) {
            val filter = IntentFilter(MyPushMsgService.ACTION_PUSH_TOKEN)
            ContextCompat.registerReceiver(
                ctx,
                tokenReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            isRegistered = true
        }
        val cached = PushTokenStorage.read(ctx)
        // A stored token seeds the shared field only when the service has not set one yet, so an
        // in-memory token is never replaced by the stored copy.
        if (MyPushMsgService.lastToken == null && !cached.isNullOrBlank()) {
            MyPushMsgService.lastToken = cached
        }
        val cachedToken = MyPushMsgService.lastToken
        if (cachedToken != null) {
            Log.i(LOG_TAG, "[PushTokenModule] 初始化回放最近 Token -> $cachedToken")
            sendEvent(EVENT_PUSH_TOKEN, cachedToken)
        }
    }

    @ReactMethod
    fun getLatestToken(promise: Promise) {
        // Resolves with null when no token is held in memory or in storage.
        val cached = MyPushMsgService.lastToken ?: PushTokenStorage.read(ctx)
        promise.resolve(cached)
    }

    override fun onCatalystInstanceDestroy() {
        if (isRegistered) {
            ctx.unregisterReceiver(tokenReceiver)
            isRegistered = false
        }
        super.onCatalystInstanceDestroy()
    }

    private fun sendEvent(event: String, token: String) {
        ctx.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(event, token)
    }
}
