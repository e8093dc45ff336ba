/*
 * Exposes a React Native module that hands a link share to the QQ SDK and settles a JS promise
 * when QQ reports back. shareToQQ checks the app id, the current activity, the target URL and that
 * QQ is installed. It then stores the promise and a fresh listener before launching the share on
 * the UI thread. The result comes back through onActivityResult, which forwards QQ and Qzone
 * request codes to the SDK with the stored listener. That listener resolves or rejects the stored
 * promise and clears both fields, and only one share is tracked at a time.
 */
package com.evbevio.zaoci.qqshare

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.evbevio.zaoci.R
import com.tencent.connect.common.Constants
import com.tencent.connect.share.QQShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class QQShareModule(
    private val reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Built on first access, so a blank app id throws IllegalStateException from whichever call
     * first touches tencent. The file provider authority is the app package name plus
     * ".fileprovider", e.g. "com.example.app" gives "com.example.app.fileprovider".
     */
    private val tencent: Tencent by lazy {
        if (TENCENT_QQ_APPID.isBlank()) {
            throw IllegalStateException("TENCENT_QQ_APPID 未配置")
        }
        val authority = reactContext.packageName + ".fileprovider"
        val tokenInstance =
            Tencent.createInstance(
                TENCENT_QQ_APPID,
                reactContext.applicationContext,
                authority
            )
        // A failure here is only logged, so the instance is still returned and cached by the lazy
        // delegate.
        try {
            Tencent.setIsPermissionGranted(true)
        } catch (err: Throwable) {
            Log.w(TAG, "Tencent.setIsPermissionGranted 调用失败", err)
        }
        tokenInstance
    }

    /**
     * Pending share state: both fields are set together in shareToQQ and cleared together by
     * clearShareState, and the listener reads sharePromise when QQ reports back.
     */
    private var shareListener: IUiListener? = null
    private var sharePromise: Promise? = null

    private val activityEventListener = object : BaseActivityEventListener() {
        override fun onActivityResult(
            activity: Activity,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            // Other request codes are ignored, so results from unrelated activities never reach
            // the share listener.
            if (requestCode == Constants.REQUEST_QQ_SHARE ||
                requestCode == Constants.REQUEST_QZONE_SHARE
            ) {
                Tencent.onActivityResultData(requestCode, resultCode, data, shareListener)
            }
        }
    }

    /**
     * The listener stays registered for the module's lifetime; invalidate removes it so the
     * context stops delivering results to a discarded module.
     */
    init {
        reactContext.addActivityEventListener(activityEventListener)
    }

    override fun getName(): String = "QQShare"

    override fun invalidate() {
        super.invalidate()
        reactApplicationContext.removeActivityEventListener(activityEventListener)
    }

    @ReactMethod
    fun isQQInstalled(promise: Promise) {
        try {
            // This is the first read of the lazy tencent here, so a blank app id becomes a
            // CHECK_FAILED rejection rather than an uncaught exception.
            val installed = tencent.isQQInstalled(reactApplicationContext)
            promise.resolve(installed)
        } catch (err: Throwable) {
            promise.reject("CHECK_FAILED", err.message, err)
        }
    }

    @ReactMethod
    fun shareToQQ(options: ReadableMap, promise: Promise) {
        if (TENCENT_QQ_APPID.isBlank()) {
            promise.reject("CONFIG_ERROR", "QQ 分享 AppId 未配置")
            return
        }

        val currentActivity = reactApplicationContext.currentActivity
        if (currentActivity == null) {
            promise.reject("NO_ACTIVITY", "当前没有可用的 Activity")
            return
        }

        // The checks run in order: config, activity, URL, installed. Each failure rejects and
        // returns before pending state is touched, so an earlier share keeps its own promise.
        val params = buildShareParams(options)
        val targetUrl = params.getString(QQShare.SHARE_TO_QQ_TARGET_URL)

        // buildShareParams stores "" when neither targetUrl nor url is usable, so this one check
        // covers both a missing link and a blank one.
        if (targetUrl == null || targetUrl.isBlank()) {
            promise.reject("PARAM_ERROR", "请提供有效的分享链接")
            return
        }

        if (!tencent.isQQInstalled(currentActivity)) {
            promise.reject("NOT_INSTALLED", "未安装QQ")
            return
        }

        // The older promise is rejected with CANCELLED so its JS caller does not wait forever; its
        // listener is replaced on the next lines.
        sharePromise?.let {
            it.reject("CANCELLED", "已覆盖上一条分享请求")
            sharePromise = null
        }

        sharePromise = promise
        shareListener = createShareListener()

        // If the SDK call throws, the promise just stored is rejected and state cleared; otherwise
        // it stays pending until a listener callback fires.
        UiThreadUtil.runOnUiThread {
            try {
                tencent.shareToQQ(currentActivity, params, shareListener)
            } catch (err: Throwable) {
                Log.e(TAG, "调起 QQ 分享异常", err)
                rejectAndClear("SHARE_ERROR", err.message ?: "分享失败", err)
            }
        }
    }

    private fun buildShareParams(options: ReadableMap): Bundle {
        // Each field takes the first non-blank value among its alternative keys, then a fixed
        // fallback; e.g. {title: " ", name: "A"} gives "A", because optString treats blank as
        // absent.
        val title = optString(options, "title") ?: optString(options, "name") ?: "分享"
        val summary = optString(options, "summary")
            ?: optString(options, "description")
            ?: "来自造次App的精彩内容"
        val targetUrl = optString(options, "targetUrl") ?: optString(options, "url") ?: ""
        val imageUrl = optString(options, "imageUrl") ?: optString(options, "thumb") ?: optString(options, "coverUrl") ?: ""
        val appName = optString(options, "appName") ?: reactApplicationContext.getString(R.string.app_name)

        return Bundle().apply {
            putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            // Title and summary are cut to MAX_FIELD_LENGTH (200) characters, so a 250-character
            // summary keeps its first 200; URLs are passed unchanged.
            putString(QQShare.SHARE_TO_QQ_TITLE, title.take(MAX_FIELD_LENGTH))
            putString(QQShare.SHARE_TO_QQ_SUMMARY, summary.take(MAX_FIELD_LENGTH))
            putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl)
            // The image key is left out entirely, rather than set to an empty string, when no
            // image option is given.
            if (!imageUrl.isBlank()) {
                putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl)
            }
            putString(QQShare.SHARE_TO_QQ_APP_NAME, appName)
            putInt(QQShare.SHARE_TO_QQ_EXT_INT, 2)
        }
    }

    /**
     * onCancel, onComplete and onError each settle the stored promise and clear state; onWarning
     * only logs, so the share stays pending.
     */
    private fun createShareListener(): IUiListener {
        return object : IUiListener {
            override fun onCancel() {
                rejectAndClear("CANCEL", "用户取消分享", null)
            }

            override fun onComplete(response: Any?) {
                sharePromise?.resolve(null)
                clearShareState()
            }

            override fun onError(error: UiError?) {
                val message = error?.errorMessage ?: "分享失败"
                rejectAndClear("ERROR", message, null)
            }

            override fun onWarning(code: Int) {
                Log.w(TAG, "QQ 分享 warning: $code")
            }
        }
    }

    /**
     * Returns null for a missing key, an explicit null or a blank string, which lets callers chain
     * alternatives with ?:.
     */
    private fun optString(options: ReadableMap, key: String): String? {
        if (!options.hasKey(key) || options.isNull(key)) {
            return null
        }
        return options.getString(key)?.takeUnless { it.isBlank() }
    }

    /**
     * With no pending promise this only clears the fields.
     */
    private fun rejectAndClear(code: String, message: String, throwable: Throwable?) {
        sharePromise?.reject(code, message, throwable)
        clearShareState()
    }

    private fun clearShareState() {
        sharePromise = null
        shareListener = null
    }

    companion object {
        private const val TAG = "QQShareModule"
        private const val MAX_FIELD_LENGTH = 200
        private const val TENCENT_QQ_APPID = "YOUR_QQ_APP_ID"
    }
}
