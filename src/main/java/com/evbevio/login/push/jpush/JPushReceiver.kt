/*
 * Receives JPush SDK callbacks. Command results, connection changes, arrived notifications and
 * registration only log, except that registration may also hand off its ID. Custom messages and
 * opened notifications go to handlePushMessage, which merges the extras JSON with title, content
 * and a source tag into an ordered map. forwardToMainActivity then copies that map into an in-app
 * Intent and starts an activity. A non-blank registration ID is also passed to UiHelpers.cache
 * when that callback is set. The companion helpers keep no state and catch their own exceptions,
 * so a bad payload or a failed launch only produces a log line.
 */
package com.evbevio.login.push.jpush

import android.content.Context
import android.content.Intent
import android.util.Log
import app.media.picker.UiHelpers
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import org.json.JSONObject

/**
 * 极光推送接收器实现类
 *
 * 继承 [JPushMessageReceiver] 以接收极光推送相关的事件回调，如：
 * - 注册成功事件
 * - 消息到达通知
 * - 消息被点击打开
 * - 命令执行结果等
 */
class JPushReceiver : JPushMessageReceiver() {
    companion object {
        private const val TAG = "JPushReceiver"

        /** 将推送数据作为 extras 放入深链 Intent 并在本应用内启动 */
        private fun forwardToMainActivity(context: Context, payload: LinkedHashMap<String, Any>) {
            try {
                // The explicit package limits resolution to this app's activities. If no activity
                // matches, startActivity throws and the catch below only logs it.
                val mainIntent = Intent("com.evbevio.zaoci.PUSH_DEEPLINK").apply {
                    setPackage(context.packageName)
                    // NEW_TASK is required when starting an activity from a non-Activity context
                    // such as this receiver. CLEAR_TOP with SINGLE_TOP makes an existing instance
                    // in the task receive the Intent instead of stacking a second copy.
                    setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    )
                    // JSONObject.get can also return Double, a nested JSONObject or JSONArray, or
                    // JSONObject.NULL. Those fall through to toString, so 1.5 becomes the string
                    // "1.5" and a nested object becomes its JSON text.
                    payload.forEach { (key, value) ->
                        when (value) {
                            is String -> putExtra(key, value)
                            is Int -> putExtra(key, value)
                            is Long -> putExtra(key, value)
                            is Boolean -> putExtra(key, value)
                            else -> putExtra(key, value.toString())
                        }
                    }
                }
                context.startActivity(mainIntent)
                Log.d(TAG, "[forwardToMainActivity] 已发送 Intent: ${mainIntent.toUri(Intent.URI_INTENT_SCHEME)}")
            } catch (e: Exception) {
                Log.w(TAG, "[forwardToMainActivity] 启动 Activity 失败", e)
            }
        }

        /**
         * Builds the payload for forwardToMainActivity: extras keys come first in JSON order,
         * followed by title, content and source.
         */
        private fun handlePushMessage(
            context: Context,
            extrasJson: String?,
            title: String?,
            content: String?,
            source: String,
        ) {
            try {
                val payload = linkedMapOf<String, Any>()
                // Null or blank extras are skipped. Malformed JSON is logged, and the payload
                // continues with only the three fixed keys.
                if (!extrasJson.isNullOrBlank()) {
                    try {
                        val jsonObject = JSONObject(extrasJson)
                        jsonObject.keys().forEach { key ->
                            payload[key] = jsonObject.get(key)
                        }
                    } catch (e: Exception) {
                        Log.w(TAG, "解析 extras JSON 失败", e)
                    }
                }
                // These keys are written after the extras, so an extras key named title, content
                // or source is overwritten. For example, extras {"title":"x"} with a null title
                // ends up as title="".
                payload["title"] = title.orEmpty()
                payload["content"] = content.orEmpty()
                payload["source"] = source
                Log.d(TAG, "[handlePushMessage] payload=$payload")
                forwardToMainActivity(context, payload)
            } catch (e: Exception) {
                Log.e(TAG, "处理推送消息失败", e)
            }
        }
    }

    /**
     * 命令执行结果回调
     *
     * 记录命令类型（cmd）与错误码（errorCode）。
     *
     * @param context 应用上下文
     * @param message 命令结果消息
     */
    override fun onCommandResult(context: Context, message: CmdMessage?) {
        super.onCommandResult(context, message)
        // A null message still logs, as cmd=null and errorCode=null, instead of returning early.
        val cmd = message?.cmd
        val errorCode = message?.errorCode

        Log.d(TAG, "[onCommandResult] cmd=$cmd, errorCode=$errorCode")
    }

    /**
     * SDK 连接状态变化回调
     *
     * @param context 应用上下文
     * @param isConnected 是否已连接到极光服务器
     */
    override fun onConnected(context: Context, isConnected: Boolean) {
        super.onConnected(context, isConnected)
        Log.d(TAG, "[onConnected] isConnected=$isConnected")
    }

    /**
     * 自定义消息到达回调
     *
     * 将消息的 title、message 与 extra 交给 [handlePushMessage] 处理。
     *
     * @param context 应用上下文
     * @param message 自定义消息数据
     */
    override fun onMessage(context: Context?, message: CustomMessage?) {
        super.onMessage(context, message)
        if (context == null || message == null) {
            Log.w(TAG, "[onMessage] context 或 message 为空")
            return
        }
        Log.d(TAG, "[onMessage] title=${message.title}, message=${message.message}")
        Log.d(TAG, "[onMessage] extras=${message.extra}")
        // The source value lets the receiving activity tell this path apart from
        // notification-opened.
        handlePushMessage(
            context = context,
            extrasJson = message.extra,
            title = message.title,
            content = message.message,
            source = "custom-message",
        )
    }

    /**
     * 通知消息到达回调，仅记录通知标题。
     *
     * @param context 应用上下文
     * @param message 通知消息数据
     */
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        // Arrival only logs. Nothing is forwarded until the notification is opened and
        // onNotifyMessageOpened runs.
        if (context == null || message == null) return
        Log.d(TAG, "[onNotifyMessageArrived] title=${message.notificationTitle}")
    }

    /**
     * 通知消息打开回调
     *
     * 将通知的标题、内容与扩展数据交给 [handlePushMessage] 处理。
     *
     * @param context 应用上下文
     * @param message 通知消息数据
     */
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        if (context == null || message == null) {
            Log.w(TAG, "[onNotifyMessageOpened] context 或 message 为空")
            return
        }
        Log.d(TAG, "[onNotifyMessageOpened] title=${message.notificationTitle}, content=${message.notificationContent}")
        Log.d(TAG, "[onNotifyMessageOpened] extras=${message.notificationExtras}")
        handlePushMessage(
            context = context,
            extrasJson = message.notificationExtras,
            title = message.notificationTitle,
            content = message.notificationContent,
            source = "notification-opened",
        )
    }

    /**
     * 极光推送注册成功回调
     *
     * @param context 应用上下文
     * @param registrationId 极光推送注册 ID
     */
    override fun onRegister(context: Context, registrationId: String?) {
        super.onRegister(context, registrationId)
        Log.i(TAG, "[onRegister] registrationId=$registrationId")

        // 对外提供实时 registrationId 输出
        if (!registrationId.isNullOrBlank()) {
            // cache is nullable, so the ID is dropped silently when no callback is set. Null or
            // blank IDs never reach it.
            UiHelpers.cache?.invoke(registrationId)
        }
    }

}
