/*
 * Serves as the base for activities whose UI is a Compose tree. onCreate records the instance in
 * the shared currentInstance field and then calls setContentViewSmart. That method sets up the
 * system bars edge to edge, then either reuses a ComposeView already under the content frame or
 * builds and installs a new one. onActivityResult walks the shared listeners list only for request
 * codes 10103 and 10104, picks a result listener and turns the returned Intent extras into one
 * onComplete, onError or onCancel call. onDestroy clears the navigation controller reference in
 * NavigationHelper and resets currentInstance only if it still points at this activity.
 */
package app.launch

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.j0_2
import app.common.RuntimeHelpers
import app.compose.core.NavigationHelper
import app.edge.EdgeToEdgeApi30
import app.edge.EdgeToEdgeApi35
import app.edge.EdgeToEdgeConfig
import app.edge.EdgeToEdgeImpl
import app.edge.SystemBarStyle
import com.tencent.tauth.UiError as RequestError
import app.json.JsonUtil
import app.opensdk.OpenSdkLog
import app.share2.ContentLayoutParams
import app.share4.QqShareService
import report.ReportManager
import app.text.HashHelper
import app.ui.ComposableCache
import app.ui.ContentBody
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * 托管 Compose 内容的 Activity 基类。
 *
 * 记录当前实例，并把 QQ 开放平台的 Activity 结果分发给已注册的监听器。
 */
abstract class ComposeActivity : FragmentActivity() {
    /**
     * Observable Compose state that starts as true, so any composable reading it recomposes when
     * it is changed.
     */
    val visibleState: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Subclasses supply the screen's UI here. It takes the ComposableCache together with the
     * composer and change mask that Compose passes to composable functions.
     */
    abstract fun Content(
        cache: ComposableCache,
        composer: Composer,
        changed: Int,
    )

    /**
     * Reads window and decorView, so it must run after super.onCreate. It configures the system
     * bars before attaching content. Both dark-mode lambdas test only the night bits of uiMode: a
     * configuration whose masked night value is UI_MODE_NIGHT_YES gives true, while
     * UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED gives false.
     */
    private fun setContentViewSmart() {
        // 根据当前 uiMode 判断是否处于深色模式
        val detectStatusBarDarkMode: (Resources) -> Boolean = { resources ->
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        // The status bar gets 0 for both its light and dark arguments, while the navigation bar
        // below takes its two values from the scrims in EdgeToEdgeConfig.
        val statusBarStyle = SystemBarStyle(0, 0, detectStatusBarDarkMode)
        val detectNavigationBarDarkMode: (Resources) -> Boolean = { resources ->
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        val navigationBarStyle = SystemBarStyle(
            EdgeToEdgeConfig.defaultLightScrim,
            EdgeToEdgeConfig.defaultDarkScrim,
            detectNavigationBarDarkMode,
        )
        val decorView = window.decorView
        // The dark flags are computed once here from the decor view's resources and handed to
        // setUp, while the same lambdas also travel inside the two styles.
        val statusBarIsDark = detectStatusBarDarkMode(decorView.resources)
        val navigationBarIsDark = detectNavigationBarDarkMode(decorView.resources)
        // The implementation is chosen once per process and cached in EdgeToEdgeConfig.impl, so
        // later activities skip the SDK checks. SDK 35 and up gets EdgeToEdgeApi35, 30 to 34 gets
        // EdgeToEdgeApi30, and anything older gets the base EdgeToEdgeImpl. For example, SDK 33
        // fails the first test, passes the second and gets EdgeToEdgeApi30.
        var impl: EdgeToEdgeImpl? = EdgeToEdgeConfig.impl
        if (impl == null) {
            val sdkInt = Build.VERSION.SDK_INT
            impl = if (sdkInt >= 35) {
                EdgeToEdgeApi35()
            } else if (sdkInt >= 30) {
                EdgeToEdgeApi30()
            } else {
                EdgeToEdgeImpl()
            }
            EdgeToEdgeConfig.impl = impl
        }
        // setUp needs both styles, the window, the decor view and the two precomputed flags. The
        // cutout-mode adjustment then runs on the same window.
        impl.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        impl.adjustLayoutInDisplayCutoutMode(window)

        // Both paths below receive this same cache, which wraps ContentLambda for this activity.
        val cache = ComposableCache(ContentLambda(this, 0), -1881534358, true)
        // 复用已存在的 ComposeView，否则新建并为视图树挂上所需的 owner
        val existingComposeView =
            window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
        if (existingComposeView != null) {
            // On reuse, the view stays where it is: its parent composition context is cleared and
            // its content replaced. The method then returns without the owner setup or the
            // setContentView call below.
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent { ContentBody(cache) }
            return
        }
        // A new view gets the same cache-backed content as the reuse path.
        val composeView = ComposeView(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent { ContentBody(cache) }
        val contentDecorView = window.decorView
        if (j0_2.d(contentDecorView) == null) {
            j0_2.h(contentDecorView, this)
        }
        if (j0_2.e(contentDecorView) == null) {
            j0_2.i(contentDecorView, this)
        }
        // The saved-state registry owner is attached to the decor view only when none is found
        // there, so an owner already present is left in place. All of this happens before
        // setContentView attaches the new view.
        if (RuntimeHelpers.findSavedStateRegistryOwner(contentDecorView) == null) {
            RuntimeHelpers.setSavedStateRegistryOwner(contentDecorView, this)
        }
        // Only reached when no ComposeView was found as the first child of the content frame.
        setContentView(composeView, ContentLayoutParams.defaultParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the content is built, so anything run during setContentViewSmart already sees
        // this activity. When several activities are created, the latest one wins.
        currentInstance = this
        setContentViewSmart()
    }

    /**
     * Final, so subclasses cannot replace this dispatch. Each registered handler is cast to
     * QqShareService. Other request codes pass through the loop without effect. For a matching
     * code, only the first handler is used, because the block ends in break. Every return inside
     * the block leaves the whole method.
     */
    final override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        for (item in listeners) {
            val share = item as QqShareService
            if (requestCode == 10103 ||
                requestCode == 10104
            ) {
                // The share service's own shareParams is the fallback listener. It is replaced
                // when the manager holds a listener cached for this request code.
                var listener = share.shareParams
                OpenSdkLog.info(
                    "openSDK_LOG.Tencent",
                    "onActivityResultData() reqcode = " + requestCode + ", resultcode = " + resultCode + ", data = null ? " + (data == null) + ", listener = null ? " + (listener == null),
                )
                // Every matching result is reported with its request and result codes, before any
                // listener is chosen.
                ReportManager.getInstance().report("onActivityResultData", "requestCode:$requestCode|resultCode:$resultCode", "")
                val uiListenerManager = OpenSdkLog.getInstance()
                OpenSdkLog.info(
                    "openSDK_LOG.UIListenerManager",
                    "onActivityResult req=" + requestCode + " res=" + resultCode,
                )
                // The lookup is by request code. A hit takes precedence over the share service's
                // listener.
                val cachedUiListener = uiListenerManager.getListener(requestCode)
                if (cachedUiListener == null) {
                    // UIListenerManager 中没有缓存的监听器时，改用分享服务自带的监听器
                    if (listener == null) {
                        OpenSdkLog.error(
                            "openSDK_LOG.UIListenerManager",
                            "onActivityResult can't find the listener",
                        )
                        // With no cached listener and no fallback, nothing is delivered and no
                        // further handler in the list is examined.
                        return
                    } else {
                        // These branches only log. The fallback listener is still used for the
                        // dispatch below.
                        if (requestCode == 11101) {
                            OpenSdkLog.error(
                                "openSDK_LOG.UIListenerManager",
                                "登录的接口回调不能重新构建，暂时无法提供，先记录下来这种情况是否存在",
                            )
                        } else if (requestCode == 11105) {
                            OpenSdkLog.error(
                                "openSDK_LOG.UIListenerManager",
                                "Social Api 的接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在",
                            )
                        } else if (requestCode == 11106) {
                            OpenSdkLog.error(
                                "openSDK_LOG.UIListenerManager",
                                "Social Api 的H5接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在",
                            )
                        }
                    }
                } else {
                    listener = cachedUiListener
                }

                // Any result code other than RESULT_OK, including RESULT_CANCELED, ends in
                // onCancel. For RESULT_OK, a missing Intent becomes error -6 and the method
                // returns.
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        listener.onError(
                            RequestError(
                                -6,
                                "onActivityResult intent data is null.",
                                "onActivityResult intent data is null."
                            )
                        )
                        return
                    }
                    // key_action selects how the extras are read. The choices are login, the
                    // share-style group, the common channel, or the final else, which also covers
                    // a missing action.
                    val action = data.getStringExtra("key_action")

                    if ("action_login" == action) {
                        // When the login result asks to be ignored, the listener receives no
                        // callback at all.
                        val ignoreOnActivityResult = data.getBooleanExtra(
                            "key_auth_ignore_on_activity_result", false
                        )
                        if (ignoreOnActivityResult) {
                            OpenSdkLog.info(
                                "openSDK_LOG.UIListenerManager",
                                "OpenUi, onActivityResult, ignoreOnActivityResult"
                            )
                        } else {
                            val errorCode =
                                data.getIntExtra("key_error_code", 0)

                            // A non-zero key_error_code wins over any response. For example, code
                            // 100 becomes onError(100, key_error_msg, key_error_detail). Code 0,
                            // which is also the default when the extra is absent, leads to parsing
                            // key_response.
                            if (errorCode != 0) {
                                OpenSdkLog.error(
                                    "openSDK_LOG.UIListenerManager",
                                    "OpenUi, onActivityResult, onError = $errorCode",
                                )
                                val errMsg = data.getStringExtra("key_error_msg")
                                val detailMsg = data.getStringExtra("key_error_detail")
                                listener.onError(RequestError(errorCode, errMsg, detailMsg))
                            } else {
                                val response = data.getStringExtra("key_response")
                                // A missing key_response on login is reported as format error -4.
                                if (response == null) {
                                    OpenSdkLog.debug(
                                        "openSDK_LOG.UIListenerManager",
                                        "OpenUi, onActivityResult, onComplete",
                                    )
                                    listener.onError(
                                        RequestError(
                                            -4,
                                            "服务器返回数据格式有误!",
                                            "response is null"
                                        )
                                    )
                                } else {
                                    // A response that fails to parse is sent as error -4 with the
                                    // raw text as detail, and the exception is then logged.
                                    try {
                                        listener.onComplete(JsonUtil.parseObject(response))
                                    } catch (e: JSONException) {
                                        listener.onError(
                                            RequestError(
                                                -4,
                                                "服务器返回数据格式有误!",
                                                response
                                            )
                                        )
                                        OpenSdkLog.exception(
                                            "openSDK_LOG.UIListenerManager",
                                            "OpenUi, onActivityResult, json error",
                                            e,
                                        )
                                    }
                                }
                            }
                        }
                    } else if ("action_share" == action
                        || "action_request_avatar" == action
                        || "action_request_dynamic_avatar" == action
                        || "action_request_set_emotion" == action
                        || "guildOpen" == action
                    ) {
                        // This group reads the result and response extras instead of the key_
                        // extras. A result other than cancel, error or complete, including a
                        // missing one, produces no callback.
                        val result = data.getStringExtra("result")
                        val msgData = data.getStringExtra("response")
                        if ("cancel" == result) {
                            listener.onCancel()
                        } else if ("error" == result) {
                            listener.onError(
                                RequestError(
                                    -6, "unknown error",
                                    HashHelper.orDefault(msgData, "")
                                )
                            )
                        } else if ("complete" == result) {
                            try {
                                // A missing response counts as success with a default body holding
                                // ret 0. A malformed one becomes error -4 and is logged first.
                                listener.onComplete(JSONObject(if (msgData != null) msgData else "{\"ret\": 0}"))
                            } catch (e: JSONException) {
                                OpenSdkLog.exception("openSDK_LOG.UIListenerManager", "JSONException", e)
                                listener.onError(
                                    RequestError(
                                        -4, "json error",
                                        HashHelper.orDefault(msgData, "")
                                    )
                                )
                            }
                        }
                    } else if ("action_common_channel" == action) {
                        // The common channel follows the same error-code rule. On success, a null
                        // response completes with an empty JSONObject.
                        val errorCode =
                            data.getIntExtra("key_error_code", 0)
                        if (errorCode == 0) {
                            val response = data.getStringExtra("response")
                            if (response != null) {
                                try {
                                    val message = data.getStringExtra("message")
                                    val json = JsonUtil.parseObject(response)
                                    // JSONObject.put removes the key when the value is null, so a
                                    // missing message extra leaves no message field in the object
                                    // passed on.
                                    json.put("message", message)
                                    listener.onComplete(json)
                                } catch (e: JSONException) {
                                    listener.onError(
                                        RequestError(
                                            -4,
                                            "服务器返回数据格式有误!",
                                            response
                                        )
                                    )
                                }
                            } else {
                                listener.onComplete(JSONObject())
                            }
                        } else {
                            val errMsg = data.getStringExtra("key_error_msg")
                            val detailMsg = data.getStringExtra("key_error_detail")
                            listener.onError(RequestError(errorCode, errMsg, detailMsg))
                        }
                    } else {
                        val errorCode =
                            data.getIntExtra("key_error_code", 0)
                        // Unlike login, a null key_response here completes with an empty object
                        // instead of an error, and there is no ignore flag.
                        if (errorCode == 0) {
                            val response = data.getStringExtra("key_response")
                            if (response != null) {
                                try {
                                    listener.onComplete(JsonUtil.parseObject(response))
                                } catch (e: JSONException) {
                                    listener.onError(
                                        RequestError(
                                            -4,
                                            "服务器返回数据格式有误!",
                                            response
                                        )
                                    )
                                }
                            } else {
                                listener.onComplete(JSONObject())
                            }
                        } else {
                            val errMsg = data.getStringExtra("key_error_msg")
                            val detailMsg = data.getStringExtra("key_error_detail")
                            listener.onError(RequestError(errorCode, errMsg, detailMsg))
                        }
                    }
                } else {
                    listener.onCancel()
                }
                // Stops after the first handler that matched the request code.
                break
            }
        }
    }

    /**
     * Final, so this cleanup always runs. The NavigationHelper reference is cleared and set to
     * null whichever activity is destroyed. currentInstance is compared by identity, so destroying
     * an older activity after a newer one was created keeps the newer one.
     */
    final override fun onDestroy() {
        super.onDestroy()
        NavigationHelper.navControllerRef?.clear()
        NavigationHelper.navControllerRef = null
        if (currentInstance === this) currentInstance = null
    }

    companion object {
        /**
         * Volatile, so the writes in onCreate and onDestroy are visible to readers on other
         * threads.
         */
        @JvmField
        @Volatile
        var currentInstance: ComposeActivity? = null

        /**
         * Shared by all instances. CopyOnWriteArrayList lets onActivityResult iterate a snapshot
         * while handlers are added or removed elsewhere. Entries must be QqShareService, as the
         * cast in onActivityResult requires.
         */
        @JvmField
        val listeners = CopyOnWriteArrayList<ActivityResultHandler>()
    }
}
