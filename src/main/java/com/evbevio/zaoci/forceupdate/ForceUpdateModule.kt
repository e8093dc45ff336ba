/*
 * Exposes a React Native method that covers the current Activity with a full-screen dialog the
 * user cannot close, hosting the Compose ForceUpdateScreen. presentFullScreen checks for an
 * Activity, then builds and shows the dialog in a block posted to the UI thread and settles the JS
 * promise there. The screen's button calls openAppStore, and nothing in this module dismisses the
 * dialog.
 */
package com.evbevio.zaoci.forceupdate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class ForceUpdateModule(
    reactContext: ReactApplicationContext,
) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        private const val NAME = "ForceUpdate"
        private const val LOG_TAG = "ForceUpdateModule"
    }

    override fun getName(): String = NAME

    /**
     * JS 侧调用：在当前 Activity 之上以全屏 Dialog 形式展示强制更新页面。
     *
     * - 仅左右留白
     * - 黑色背景，中间为卡片布局
     * - 点击「前往更新」后跳转应用商店，遮罩继续展示
     */
    @ReactMethod
    fun presentFullScreen(promise: Promise) {
        // This is null when no Activity is attached, and the promise is then rejected without
        // posting any UI work.
        val activity = reactApplicationContext.currentActivity
        if (activity == null) {
            Log.w(LOG_TAG, "presentFullScreen: currentActivity is null, cannot show overlay")
            promise.reject(
                "FORCE_UPDATE_NO_ACTIVITY",
                "当前没有可用 Activity，无法展示强制更新页面",
                null as Throwable?,
            )
            return
        }

        // Dialog and view creation must run on the main thread, so the promise is settled inside
        // this block, after the JS call has already returned.
        activity.runOnUiThread {
            try {
                // The Activity can start finishing between the lookup above and the time this
                // block runs, so its state is checked again here.
                if (activity.isFinishing) {
                    promise.reject(
                        "FORCE_UPDATE_INVALID_ACTIVITY",
                        "当前 Activity 即将销毁，无法展示强制更新页面",
                        null as Throwable?,
                    )
                    return@runOnUiThread
                }

                val dialog = ComponentDialog(
                    activity,
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen,
                ).apply {
                    // Back presses and outside taps do not dismiss the dialog. The key listener
                    // also returns true for the back key to consume it, and returns false for
                    // every other key so those keys pass through.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    setOnKeyListener { _, keyCode, _ ->
                        // 返回键直接拦截，不给用户“退出弹窗”的机会
                        keyCode == KeyEvent.KEYCODE_BACK
                    }
                }

                val composeView = ComposeView(activity).apply {
                    setContent {
                        // The callback captures the Activity as the launch context. The dialog
                        // stays up, so coming back from the store shows the same overlay.
                        ForceUpdateScreen(
                            onTapUpdate = {
                                // 点击“前往更新”：跳转应用商店
                                openAppStore(activity)
                                // 不隐藏弹窗，继续展示强更提示
                            },
                        )
                    }
                }

                dialog.setContentView(composeView)
                dialog.show()

                // 设为全屏，铺满屏幕
                dialog.window?.apply {
                    setLayout(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    // 与背景一致，顶/底处为黑色
                    statusBarColor = android.graphics.Color.BLACK
                    navigationBarColor = android.graphics.Color.BLACK
                }

                promise.resolve(null)
            } catch (e: Throwable) {
                // Every Throwable raised while building or showing the dialog is caught here, so
                // the failure reaches JS as a rejection that carries the exception.
                Log.e(LOG_TAG, "presentFullScreen: failed to show overlay dialog", e)
                promise.reject(
                    "FORCE_UPDATE_PRESENT_FAILED",
                    "无法展示强制更新页面: ${e.message}",
                    e,
                )
            }
        }
    }

    /**
     * 跳转应用商店
     */
    private fun openAppStore(context: Context) {
        val appPackageName = context.packageName
        // The URI is built from the app's own package name, so the store opens this app's listing.
        // NEW_TASK launches the store activity as a new task.
        val marketIntent = Intent(Intent.ACTION_VIEW, "market://details?id=$appPackageName".toUri()).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Only ActivityNotFoundException, thrown when nothing handles market: links, triggers the
        // web fallback, which uses the same package name.
        try {
            context.startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            // 如果系统未安装应用商店，降级到浏览器打开 Google Play 商店
            val webUrl = "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
            val webIntent = Intent(Intent.ACTION_VIEW, webUrl).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(webIntent)
        }
    }
}
