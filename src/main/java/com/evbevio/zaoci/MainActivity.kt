/*
 * MainActivity hosts the Compose UI and turns deep links from cold starts and re-delivered intents
 * into RouteDispatcher calls. handleDeepLinkIntent checks one intent in a fixed order: the push
 * action with JSON params, the WeChat extra, the internal extras, then the data URI. It handles
 * the first source that matches and stops. For the last three sources, the consumed extra or data
 * is removed from the intent, so a later call on the same intent does not route it again. onResume
 * settles a pending WeChat share, and onRequestPermissionsResult passes the
 * notification-permission result to a one-shot callback on PushNotificationService.
 */
package com.evbevio.zaoci

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.launch.ComposeActivity
import app.serialization.PushNotificationService
import app.route2.RouteDispatcher
import app.share4.WechatShareService
import app.share4.WechatTimeoutTask
import composebridge.composeIn
import app.ui.ContentBody
import app.ui.RootContent
import app.ui.theme.ThemedSurface
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Activity 容器
 *
 */
class MainActivity : ComposeActivity() {
    companion object {
        private const val TAG = "MainActivity"

        const val ZERO = 0

        /**
         * 处理 Intent 中的 DeepLink
         */
        fun handleDeepLinkIntent(intent: Intent?) {
            // A null intent does nothing, and every branch ends in return@let, so at most one
            // source is handled per intent.
            intent?.let { intentData ->
                val actionShare = intentData.action
                // 处理推送的 DeepLink
                if (actionShare == "com.evbevio.zaoci.PUSH_DEEPLINK") {
                    val paramsShare = intentData.getStringExtra("params")
                    // The push branch needs params to be a JSON object with a "deeplink" string,
                    // so {"deeplink":"x"} routes "x". A missing, null or empty field ends
                    // handling. A parse error is logged and swallowed. This branch returns even on
                    // failure, so no other source is tried for this action, and nothing is removed
                    // from the intent.
                    if (paramsShare.isNullOrEmpty()) return@let

                    try {
                        val json = Json.parseToJsonElement(paramsShare).jsonObject
                        val wechatPath = json["deeplink"]?.jsonPrimitive?.contentOrNull
                        if (wechatPath.isNullOrEmpty()) return@let

                        Log.d(TAG, "处理JPush DeepLink: $wechatPath")
                        RouteDispatcher.handleDeepLink(wechatPath)
                    } catch (e: Exception) {
                        Log.e(TAG, "handleDeepLinkIntent: parse json error", e)
                    }
                    return@let
                }

                // 处理微信 DeepLink
                val wechatPath = intentData.getStringExtra("wechat_deeplink")
                // Only null is rejected here, so an empty string is still dispatched.
                if (wechatPath != null) {
                    Log.d(TAG, "处理微信 DeepLink: $wechatPath")
                    RouteDispatcher.handleDeepLink(wechatPath)
                    intentData.removeExtra("wechat_deeplink")
                    return@let
                }

                // 处理 App 内部 DeepLink（含 PushDeeplinkActivity 转发的推送链接）
                val internalDeepLink = intentData.getStringExtra("zaoci_deeplink")
                    ?: intentData.getStringExtra(Constants.EXTRA_PUSH_DEEPLINK)
                // When both extras are set, "zaoci_deeplink" wins over the push extra, and both
                // are removed after dispatch.
                if (internalDeepLink != null) {
                    Log.d(TAG, "处理 zaoci DeepLink: $internalDeepLink")
                    RouteDispatcher.handleDeepLink(internalDeepLink)
                    intentData.removeExtra("zaoci_deeplink")
                    intentData.removeExtra(Constants.EXTRA_PUSH_DEEPLINK)
                    return@let
                }

                // 处理 Intent 的 data
                val data = intentData.data
                if (data != null) {
                    Log.d(TAG, "处理 Intent Data: $data")
                    Log.d("AppRouteDispatcher", "handleDeepLink: $data")
                    // A data URI is parsed and dispatched directly instead of going through
                    // handleDeepLink. An unparseable URI is only logged, and the data is cleared
                    // either way.
                    val route = RouteDispatcher.uriParser.parse(data)
                    if (route == null) {
                        Log.w("AppRouteDispatcher", "无法解析 Uri: $data")
                    } else {
                        RouteDispatcher.dispatch(route)
                    }
                    intentData.data = null
                }
            }
        }
    }

    /**
     * 主页.
     */
    override fun Content(rootContent: RootContent, composer: Composer, changed: Int) = composeIn(composer, 0) {
        ThemedSurface(false, false) {
            ContentBody(rootContent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 首先安装启动屏
        installSplashScreen()

        super.onCreate(savedInstanceState)

        // 处理冷启动的 DeepLink Intent
        handleDeepLinkIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, later getIntent calls would still return the old intent, and its
        // extras would not be the ones consumed here.
        setIntent(intent) // 必须更新 Intent
        handleDeepLinkIntent(intent)
    }

    /**
     * 权限请求回调
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Permission counts as granted only when the first result is PERMISSION_GRANTED, so an
            // empty array, as on a cancelled dialog, counts as denied. The callback is cleared
            // after one call, so each request reaches it once.
            1001 -> {
                val granted = grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED
                Log.i("PushNotificationService", "📱 通知权限请求结果: $granted")
                PushNotificationService.permissionGrantedGlobal?.invoke(granted)
                PushNotificationService.permissionGrantedGlobal = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 🔍 检测是否从微信SDK返回
        val wechatService = WechatShareService.INSTANCE

        // Nothing happens unless a share is awaiting its result. If the timeout has already fired,
        // WechatTimeoutTask is posted to the service's handler. Otherwise, coming back cancels the
        // pending timeout.
        if (wechatService.awaitingResult) {
            if (wechatService.timedOut) {
                // 超时后恢复，直接视为成功
                Log.d("WechatShareService", "📱 App 恢复前台，分享已超时，视为分享成功")
                wechatService.handler.post(
                    WechatTimeoutTask(wechatService, 0)
                )
            } else {
                // 5秒内恢复，取消超时定时器
                Log.d("WechatShareService", "📱 App 恢复前台，5秒内返回，取消超时定时器")
                wechatService.cancelTimeout()
            }
        }
    }
}
