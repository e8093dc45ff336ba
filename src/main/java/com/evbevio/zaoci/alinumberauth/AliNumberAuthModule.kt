/*
 * Bridges the phone-number one-click login SDK to React Native. JS calls initialize first, then
 * checkEnvAvailable, prefetchLogin or presentLogin/presentLoginWithTheme, and results come back
 * both as promises and as device events. The env check and the login flows share one
 * tokenListener, and currentOperation records which promise is pending so a single SDK callback
 * can settle the right one and then reset to NONE. Prefetching uses its own PreLoginResultListener
 * and settles prefetchPromise instead. SDK calls are posted to the UI thread. Login failures, the
 * close and other-login handlers, an empty token and dismissLogin all close the page through
 * closeAuthPageAndRelease, which also detaches the listener.
 */
package com.evbevio.zaoci.alinumberauth

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.evbevio.zaoci.MainActivity
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import java.util.Locale

/**
 * 对外暴露的 React Native 原生模块，封装阿里云一键登录交互。
 */
class AliNumberAuthModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Set only after AliNumberAuthCoordinator.initialize returns without throwing. While it is
     * false, presentLoginWithTheme, prefetchLogin and checkEnvAvailable reject with
     * NOT_INITIALIZED.
     */
    private var initialized = false

    /**
     * Pending promise of prefetchLogin, which PrefetchResultListener settles and clears. It is
     * internal so that listener can reach it. A second prefetchLogin call replaces it.
     */
    internal var prefetchPromise: Promise? = null

    /**
     * Settled by tokenListener or resolveCurrentOperationWithError during a login, then set back
     * to null.
     */
    private var loginPromise: Promise? = null
    /**
     * Promise of checkEnvAvailable. It resolves with true on the env-check success code and is
     * rejected on failure while currentOperation is CHECK_ENV.
     */
    private var envPromise: Promise? = null

    /**
     * Records which pending promise a shared tokenListener failure belongs to. Prefetching is not
     * tracked here because it has its own listener.
     */
    private enum class Operation {
        NONE,
        CHECK_ENV,
        LOGIN
    }

    /**
     * Set before the SDK call is posted, so a callback arriving later already sees the flow. The
     * settling paths in this class put it back to NONE.
     */
    private var currentOperation: Operation = Operation.NONE

    /**
     * Publishes the most recently created module in the companion's instance so code outside the
     * bridge can reach it.
     */
    init {
        instance = this
    }

    /**
     * Single SDK listener shared by checkEnvAvailable and the login flows. It is attached again
     * before each of those calls because closeAuthPageAndRelease detaches it.
     */
    private val tokenListener = object : TokenResultListener {
        override fun onTokenSuccess(result: String) {
            // A null result means the input was blank, not JSON or unparsable. In that case
            // whatever flow is active is rejected with PARSE_ERROR.
            val tokenRet = parseTokenRet(result)
            // Worked out once from the raw string as the vendor fallback for every payload built
            // below. For JSON input this parses the string a second time.
            val vendorFromRaw = resolveVendorFromRaw(result)
            if (tokenRet == null) {
                Log.w(TAG, "成功回调解析为空: $result")
                resolveCurrentOperationWithError("PARSE_ERROR", "解析阿里返回内容失败", null)
                return
            }
            // Only three codes act. Any other code is ignored and leaves currentOperation and the
            // pending promises untouched.
            when (tokenRet.code) {
                "600000" -> {
                    val token = tokenRet.token
                    // A success code without a token is turned into a failure: JS gets
                    // TokenFailed, the active promise is rejected with EMPTY_TOKEN and the page is
                    // closed.
                    if (token.isNullOrBlank()) {
                        Log.w(TAG, "TokenRet 未包含 token 字段: $result")
                        val failureMap = Arguments.createMap().apply {
                            putString("code", "EMPTY_TOKEN")
                            putString("msg", "未从阿里 SDK 获取到 token")
                            tokenRet.requestId?.let { putString("traceId", it) }

                            // The result's vendorName or the helper's carrier name wins. The
                            // carrier parsed from the raw string is used only when both are
                            // absent.
                            val vendor = resolveVendor(tokenRet) ?: vendorFromRaw
                            if (!vendor.isNullOrBlank()) {
                                putString("vendor", vendor)
                                putString("operatorType", vendor)
                            }
                        }
                        sendEvent("TokenFailed", failureMap)
                        resolveCurrentOperationWithError("EMPTY_TOKEN", "未从阿里 SDK 获取到 token", null)
                        closeAuthPageAndRelease()
                        return
                    }
                    // The event and the promise each get their own map, because a WritableMap
                    // handed to the bridge is consumed and cannot be sent a second time.
                    val payload = createTokenMap(tokenRet, vendorFromRaw)
                    sendEvent("TokenSuccess", payload)
                    // Resolved whatever currentOperation is. A successful AuthFlowFinished follows
                    // so event listeners learn the flow ended.
                    loginPromise?.resolve(createTokenMap(tokenRet, vendorFromRaw))
                    notifyAuthFlowFinished(true, tokenRet.code, tokenRet.msg)
                    loginPromise = null
                    currentOperation = Operation.NONE
                }
                "600001" -> {
                    // Only reports that the page is showing. The login promise stays pending and
                    // currentOperation stays LOGIN until a token or a failure arrives.
                    sendEvent("AuthPageLaunched", createStatusMap(tokenRet, vendorFromRaw))
                }
                "600024" -> {
                    sendEvent("EnvCheckSuccess", createStatusMap(tokenRet, vendorFromRaw))
                    // Resolves with true rather than the payload; the details go out in
                    // EnvCheckSuccess.
                    envPromise?.resolve(true)
                    envPromise = null
                    currentOperation = Operation.NONE
                }
                else -> {
                    // 其他状态码暂不处理
                }
            }
        }

        override fun onTokenFailed(result: String) {
            val tokenRet = parseTokenRet(result)
            // Unparsable failures still settle the active promise, using UNKNOWN_ERROR and a
            // generic message.
            val code = tokenRet?.code ?: "UNKNOWN_ERROR"
            val msg = tokenRet?.msg ?: "阿里一键登录返回错误"
            val vendor = resolveVendorFromRaw(result)
            // TokenFailed is emitted for every failure, even when no flow is active.
            val failureMap = createErrorMap(tokenRet, result, vendor)
            sendEvent("TokenFailed", failureMap)
            when (currentOperation) {
                Operation.CHECK_ENV -> {
                    // A fresh map is built because failureMap was already consumed by the
                    // TokenFailed event.
                    sendEvent("EnvCheckFailed", createErrorMap(tokenRet, result, vendor))
                    envPromise?.reject(code, msg)
                    envPromise = null
                }
                Operation.LOGIN -> {
                    // These two codes are the same ones handleAuthClosed and
                    // handleOtherLoginSelected use, so they also raise UserCancel. The promise is
                    // rejected the same way in both branches.
                    if (code == "700000" || code == "700001") {
                        sendEvent("UserCancel", createErrorMap(tokenRet, result, vendor))
                        loginPromise?.reject(code, msg)
                    } else {
                        loginPromise?.reject(code, msg)
                    }
                    notifyAuthFlowFinished(false, code, msg)
                    loginPromise = null
                    // The page is closed only for login failures, on the UI thread. An env-check
                    // failure leaves it alone.
                    UiThreadUtil.runOnUiThread {
                        if (AliNumberAuthCoordinator.loggerEnabled()) {
                            Log.d(TAG, "Token 失败/取消，关闭授权页 quitLoginPage() code=$code")
                        }
                        closeAuthPageAndRelease()
                    }
                }
                Operation.NONE -> Log.w(TAG, "当前无活跃流程但收到失败回调: $result")
            }
            // Reset after any failure, so a later failure with no flow running only logs.
            currentOperation = Operation.NONE
        }
    }

    /**
     * The name JS uses to look up this module.
     */
    override fun getName(): String = "AliNumberAuth"

    @ReactMethod
    fun initialize(options: ReadableMap, promise: Promise) {
        // Passed to AliNumberAuthCoordinator.initialize as the SDK key. A blank value is rejected
        // with CONFIG_ERROR before any SDK work starts.
        val secret = "YOUR_ALI_NUMBER_AUTH_SECRET"
        if (secret.isBlank()) {
            promise.reject("CONFIG_ERROR", "阿里一键登录密钥未配置")
            return
        }
        // SDK setup runs on the UI thread, so the promise settles only after this posted block
        // runs.
        UiThreadUtil.runOnUiThread {
            try {
                // enableLogger is optional; a missing or null key means false.
                val enableLogger = if (options.hasKey("enableLogger") && !options.isNull("enableLogger")) {
                    options.getBoolean("enableLogger")
                } else {
                    false
                }
                AliNumberAuthCoordinator.initialize(
                    reactApplicationContext,
                    secret,
                    tokenListener,
                    enableLogger
                )
                initialized = true
                promise.resolve(null)
            } catch (t: Throwable) {
                Log.e(TAG, "初始化失败", t)
                promise.reject("INIT_ERROR", t.message, t)
                // Also emits a failed AuthFlowFinished so event listeners see the failure.
                // initialized stays false.
                notifyAuthFlowFinished(false, "INIT_ERROR", t.message)
            }
        }
    }

    @ReactMethod
    fun listAvailableThemes(promise: Promise) {
        // One map per theme, in the order AliNumberAuthThemes.all() yields them, each with the
        // theme's own default scenario.
        val array = Arguments.createArray()
        AliNumberAuthThemes.all().forEach { theme ->
            array.pushMap(createThemePayload(theme))
        }
        promise.resolve(array)
    }

    @ReactMethod
    fun presentLogin(options: ReadableMap, promise: Promise) {
        // Uses the coordinator's current theme, or its default, together with that theme's own
        // scenario, then follows the presentLoginWithTheme path.
        val theme = AliNumberAuthCoordinator.currentThemeOrDefault()
        presentLoginWithTheme(theme.key, theme.scenario.value, options, promise)
    }

    @ReactMethod
    fun presentLoginWithTheme(
        themeKey: String,
        scenarioValue: String,
        options: ReadableMap,
        promise: Promise
    ) {
        // Checks run in order: initialization, then a live Activity, then a known theme key. Each
        // failure rejects without touching any state.
        if (!initialized) {
            promise.reject("NOT_INITIALIZED", "阿里一键登录尚未初始化")
            return
        }
        val activity = reactApplicationContext.currentActivity
        if (activity == null) {
            promise.reject("NO_ACTIVITY", "当前没有可用的 Activity")
            return
        }
        val theme = AliNumberAuthThemes.findByKey(themeKey)
        if (theme == null) {
            promise.reject("INVALID_THEME", "未知授权页主题: $themeKey")
            return
        }
        // An unknown scenarioValue falls back to the theme's scenario instead of failing.
        val scenario = AliNumberAuthScenario.fromValue(scenarioValue) ?: theme.scenario
        // timeout is optional; absent or null uses DEFAULT_LOGIN_TIMEOUT. For example, {} gives
        // 5000 and {timeout: 3000} gives 3000.
        val timeout = if (options.hasKey("timeout") && !options.isNull("timeout")) {
            options.getInt("timeout")
        } else {
            DEFAULT_LOGIN_TIMEOUT
        }
        AliNumberAuthCoordinator.updateSelection(theme, scenario)
        // Both are set before the UI block is posted, so a callback fired by the SDK calls below
        // finds the LOGIN flow and this promise.
        loginPromise = promise
        currentOperation = Operation.LOGIN
        UiThreadUtil.runOnUiThread {
            try {
                val helper = AliNumberAuthCoordinator.requireHelper()
                // Reattached on every call because an earlier closeAuthPageAndRelease may have set
                // the listener to null.
                helper.setAuthListener(tokenListener)
                configureLoginBehaviour(helper)
                // The page's close and other-login controls are routed to handleAuthClosed and
                // handleOtherLoginSelected instead of tokenListener.
                AliNumberAuthCoordinator.prepareAuthPage(
                    activity,
                    helper,
                    theme,
                    onOtherLogin = { handleOtherLoginSelected() },
                    onClose = { handleAuthClosed() }
                )
                // The lambda runs with the builder as receiver, so the JS options are applied on
                // top of the theme's configuration.
                val builder = AliNumberAuthCoordinator.buildAuthConfig(activity, theme) {
                    applyOverrides(this, options)
                }
                helper.setAuthUIConfig(builder)
                if (AliNumberAuthCoordinator.loggerEnabled()) {
                    Log.d(TAG, "授权页配置完成，scenario=$scenario，开始申请 token（timeout=$timeout）")
                }
                // DELAY first calls accelerateLoginPage, and PresentLoginPrefetchListener calls
                // getLoginToken once the prefetch succeeds. Other scenarios call getLoginToken at
                // once. Either way the token arrives through tokenListener.
                if (scenario == AliNumberAuthScenario.DELAY) {
                    // 延迟唤起：先调用 accelerateLoginPage 预取，成功后再调用 getLoginToken
                    helper.accelerateLoginPage(timeout, PresentLoginPrefetchListener(
                        module = this@AliNumberAuthModule,
                        helper = helper,
                        activity = activity,
                        timeout = timeout
                    ))
                } else {
                    // 即时唤起：直接调用 getLoginToken
                    if (AliNumberAuthCoordinator.loggerEnabled()) {
                        Log.d(TAG, "直接调用 getLoginToken")
                    }
                    helper.getLoginToken(activity, timeout)
                }
            } catch (t: Throwable) {
                Log.e(TAG, "唤起授权页异常", t)
                // Any throw during setup ends the flow: the state is reset, the promise is
                // rejected with LOGIN_ERROR and a failed AuthFlowFinished is emitted.
                currentOperation = Operation.NONE
                loginPromise?.reject("LOGIN_ERROR", t.message, t)
                loginPromise = null
                notifyAuthFlowFinished(false, "LOGIN_ERROR", t.message)
            }
        }
    }

    /**
     * 预取号：结果通过 PrefetchSuccess / PrefetchFailed 事件和 promise 返回。
     */
    @ReactMethod
    fun prefetchLogin(timeout: Int, promise: Promise) {
        // Does not change currentOperation, so a login or env check already in progress is left as
        // is.
        if (!initialized) {
            promise.reject("NOT_INITIALIZED", "阿里一键登录尚未初始化")
            return
        }
        // Stored before posting so PrefetchResultListener can settle it. If setup throws, it is
        // cleared and rejected here with PREFETCH_ERROR.
        prefetchPromise = promise
        UiThreadUtil.runOnUiThread {
            try {
                val helper = AliNumberAuthCoordinator.requireHelper()
                // A new listener per call, bound to this module, settles prefetchPromise instead
                // of going through tokenListener.
                helper.accelerateLoginPage(timeout, PrefetchResultListener(this@AliNumberAuthModule))
            } catch (t: Throwable) {
                Log.e(TAG, "预取号流程执行异常", t)
                prefetchPromise = null
                promise.reject("PREFETCH_ERROR", t.message, t)
            }
        }
    }

    @ReactMethod
    fun checkEnvAvailable(promise: Promise) {
        if (!initialized) {
            promise.reject("NOT_INITIALIZED", "阿里一键登录尚未初始化")
            return
        }
        // Stored and marked CHECK_ENV before posting, so tokenListener's env-check success or
        // failure settles this promise.
        envPromise = promise
        currentOperation = Operation.CHECK_ENV
        UiThreadUtil.runOnUiThread {
            try {
                val helper = AliNumberAuthCoordinator.requireHelper()
                // Reattached for the same reason as in presentLoginWithTheme.
                helper.setAuthListener(tokenListener)
                helper.checkEnvAvailable(2)
            } catch (t: Throwable) {
                Log.e(TAG, "检测环境失败", t)
                currentOperation = Operation.NONE
                envPromise = null
                promise.reject("ENV_CHECK_ERROR", t.message, t)
            }
        }
    }

    @ReactMethod
    fun dismissLogin() {
        // Called from JS without a promise; pending promises and currentOperation are left as they
        // are.
        closeAuthPageAndRelease()
    }

    /**
     * Runs when the page's close control fires. It emits UserCancel with code 700000, rejects the
     * active flow with the same code, then closes the page.
     */
    private fun handleAuthClosed() {
        val cancelMap = Arguments.createMap().apply {
            putString("code", "700000")
            putString("msg", "已关闭一键登录授权页")
        }
        sendEvent("UserCancel", cancelMap)
        resolveCurrentOperationWithError("700000", "用户关闭授权页", null)
        
        UiThreadUtil.runOnUiThread {
            closeAuthPageAndRelease()
        }
    }

    /**
     * Runs when the other-login control fires. It is the same as handleAuthClosed but uses code
     * 700001, and the event and the rejection carry different msg texts.
     */
    private fun handleOtherLoginSelected() {
        val cancelMap = Arguments.createMap().apply {
            putString("code", "700001")
            putString("msg", "已切换验证码登录")
        }
        sendEvent("UserCancel", cancelMap)
        resolveCurrentOperationWithError("700001", "用户选择其他方式登录", null)
        
        UiThreadUtil.runOnUiThread {
            if (AliNumberAuthCoordinator.loggerEnabled()) {
                Log.d(TAG, "其它登录方式被选择，关闭授权页 quitLoginPage()")
            }
            closeAuthPageAndRelease()
        }
    }

    /**
     * 关闭授权页：调用 quitLoginPage() 关闭授权页，
     * 然后释放 AuthListener 等资源。
     */
    private fun closeAuthPageAndRelease() {
        if (AliNumberAuthCoordinator.loggerEnabled()) {
            Log.d(TAG, "closeAuthPageAndRelease() 开始执行，准备关闭授权页并释放资源")
        }
        // Runs on the UI thread: it quits the page, then detaches the listener, then emits
        // AuthPageDismissed. With no helper nothing is sent, and a throw skips the remaining
        // steps.
        UiThreadUtil.runOnUiThread {
            try {
                val helper = AliNumberAuthCoordinator.helper
                if (helper != null) {
                    if (AliNumberAuthCoordinator.loggerEnabled()) {
                        Log.d(TAG, "closeAuthPageAndRelease() 调用 quitLoginPage() 关闭 SDK 的 LoginAuthActivity")
                    }
                    helper.quitLoginPage()
                    
                    if (AliNumberAuthCoordinator.loggerEnabled()) {
                        Log.d(TAG, "closeAuthPageAndRelease() 调用 setAuthListener(null) 释放监听")
                    }
                    // After this, tokenListener gets no more callbacks until a flow calls
                    // setAuthListener again.
                    helper.setAuthListener(null)
                    
                    if (AliNumberAuthCoordinator.loggerEnabled()) {
                        Log.d(TAG, "closeAuthPageAndRelease() setAuthListener(null) 调用完成")
                    }

                    // 通知 JS 层：授权页已关闭
                    if (AliNumberAuthCoordinator.loggerEnabled()) {
                        Log.d(TAG, "closeAuthPageAndRelease() 发送 AUTH_PAGE_DISMISSED 事件")
                    }
                    // Sent with no payload.
                    sendEvent("AuthPageDismissed", null)

                    if (AliNumberAuthCoordinator.loggerEnabled()) {
                        Log.d(TAG, "closeAuthPageAndRelease() 执行完成，授权页已关闭，资源已释放")
                    }
                } else {
                    if (AliNumberAuthCoordinator.loggerEnabled()) {
                        Log.w(TAG, "closeAuthPageAndRelease() helper 为 null，无法关闭授权页")
                    }
                }
            } catch (t: Throwable) {
                Log.e(TAG, "closeAuthPageAndRelease() 关闭授权页异常", t)
            }
        }
    }
    
    /**
     * 延迟释放 AuthListener（默认 100ms）
     */
    private fun releaseAuthListenerWithDelay(delayMs: Long = 100) {
        UiThreadUtil.runOnUiThread {
            val helper = AliNumberAuthCoordinator.helper
            if (helper == null) {
                if (AliNumberAuthCoordinator.loggerEnabled()) {
                    Log.w(TAG, "releaseAuthListenerWithDelay() helper 为空，略过释放")
                }
                return@runOnUiThread
            }
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    helper.setAuthListener(null)
                    if (AliNumberAuthCoordinator.loggerEnabled()) {
                        Log.d(TAG, "releaseAuthListenerWithDelay() 已释放 AuthListener")
                    }
                } catch (t: Throwable) {
                    Log.e(TAG, "releaseAuthListenerWithDelay() 释放监听异常", t)
                }
            }, delayMs)
        }
    }

    private fun launchMainActivityToCloseSmoothly() {
        val activity = reactApplicationContext.currentActivity
        if (AliNumberAuthCoordinator.loggerEnabled()) {
            Log.d(TAG, "launchMainActivityToCloseSmoothly() 尝试启动 MainActivity，current=${activity?.javaClass?.simpleName}")
        }
        if (activity == null) {
            Log.w(TAG, "launchMainActivityToCloseSmoothly() currentActivity 为空，回退调用 quitLoginPage")
            closeAuthPageAndRelease()
            return
        }

        // 在主线程启动 MainActivity
        UiThreadUtil.runOnUiThread {
            try {
                val intent = Intent(activity, MainActivity::class.java).apply {
                    // 清除其上的 Activity 并复用已有的 MainActivity
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // 携带来源标识
                    putExtra("source", "ali_one_click_login")
                    putExtra("timestamp", System.currentTimeMillis())
                }
                activity.startActivity(intent)
                if (AliNumberAuthCoordinator.loggerEnabled()) {
                    Log.d(TAG, "launchMainActivityToCloseSmoothly() 已启动 MainActivity，等待系统移除授权页")
                }

                // 主动发送 AUTH_PAGE_DISMISSED 事件
                sendEvent("AuthPageDismissed", null)
            } catch (t: Throwable) {
                Log.e(TAG, "launchMainActivityToCloseSmoothly() 启动 MainActivity 失败，回退 quitLoginPage", t)
                closeAuthPageAndRelease()
            }
        }
    }

    private fun configureLoginBehaviour(helper: PhoneNumberAuthHelper) {
        // All four SDK switches share one try, so a throw from one skips those after it. The error
        // is only logged and the login carries on.
        try {
            helper.userControlAuthPageCancel()
            helper.keepAuthPageLandscapeFullSreen(true)
            helper.keepAllPageHideNavigationBar()
            helper.expandAuthPageCheckedScope(true)
        } catch (e: Throwable) {
            Log.w(TAG, "设置授权页行为时出现异常", e)
        }
    }

    private fun applyOverrides(builder: AuthUIConfig.Builder, options: ReadableMap) {
        // Each key is applied only when it is present and not null, so absent keys keep the
        // theme's value.
        if (options.hasKey("navHidden") && !options.isNull("navHidden")) {
            builder.setNavHidden(options.getBoolean("navHidden"))
        }
        if (options.hasKey("statusBarHidden") && !options.isNull("statusBarHidden")) {
            builder.setStatusBarHidden(options.getBoolean("statusBarHidden"))
        }
        if (options.hasKey("switchAccHidden") && !options.isNull("switchAccHidden")) {
            builder.setSwitchAccHidden(options.getBoolean("switchAccHidden"))
        }
        if (options.hasKey("checkboxHidden") && !options.isNull("checkboxHidden")) {
            builder.setCheckboxHidden(options.getBoolean("checkboxHidden"))
        }
    }

    /**
     * Rejects the promise of whichever flow is active and emits a failed AuthFlowFinished only for
     * LOGIN, then resets to NONE. With NONE it only resets. It is internal so
     * PresentLoginPrefetchListener can end a login.
     */
    internal fun resolveCurrentOperationWithError(code: String, message: String?, throwable: Throwable?) {
        when (currentOperation) {
            Operation.CHECK_ENV -> {
                envPromise?.reject(code, message, throwable)
                envPromise = null
            }
            Operation.LOGIN -> {
                loginPromise?.reject(code, message, throwable)
                notifyAuthFlowFinished(false, code, message)
                loginPromise = null
            }
            Operation.NONE -> {
                // no-op
            }
        }
        currentOperation = Operation.NONE
    }

    private fun notifyAuthFlowFinished(success: Boolean, code: String?, message: String?) {
        // A blank code or message is left out of the payload; success is always present.
        val payload = Arguments.createMap().apply {
            putBoolean("success", success)
            if (!code.isNullOrBlank()) {
                putString("code", code)
            }
            if (!message.isNullOrBlank()) {
                putString("msg", message)
            }
        }
        sendEvent("AuthFlowFinished", payload)
    }

    private fun createErrorMap(tokenRet: TokenRet?, raw: String, fallbackVendor: String? = null): WritableMap {
        // With a parsed result the map holds code, msg, vendor and traceId. Without one it holds
        // only the raw string, so JS can still see what came back.
        val payload = Arguments.createMap()
        if (tokenRet != null) {
            payload.putString("code", tokenRet.code)
            payload.putString("msg", tokenRet.msg)
            val vendor = resolveVendor(tokenRet) ?: fallbackVendor
            if (!vendor.isNullOrBlank()) {
                payload.putString("vendor", vendor)
                payload.putString("operatorType", vendor)
            }
            payload.putString("traceId", tokenRet.requestId)
        } else {
            payload.putString("raw", raw)
        }
        return payload
    }

    private fun createStatusMap(tokenRet: TokenRet, fallbackVendor: String?): WritableMap {
        // Like the parsed branch of createErrorMap, but without traceId.
        val payload = Arguments.createMap()
        payload.putString("code", tokenRet.code)
        payload.putString("msg", tokenRet.msg)
        val vendor = resolveVendor(tokenRet) ?: fallbackVendor
        if (!vendor.isNullOrBlank()) {
            payload.putString("vendor", vendor)
            payload.putString("operatorType", vendor)
        }
        return payload
    }

    internal fun resolveVendorFromRaw(raw: String?): String? {
        // Plain text is matched against KNOWN_CARRIERS ignoring case: " cmcc " becomes "CMCC" and
        // "abc" gives null. Text containing "{" is parsed as a TokenRet and its vendor is
        // resolved.
        if (raw.isNullOrBlank()) {
            return null
        }
        val trimmed = raw.trim()
        if (!trimmed.contains("{")) {
            return KNOWN_CARRIERS.firstOrNull { it == trimmed.uppercase(Locale.ROOT) }
                ?.uppercase(Locale.ROOT)
        }
        val tokenRet = parseTokenRet(trimmed)
        return resolveVendor(tokenRet)
    }

    internal fun parseTokenRet(raw: String?): TokenRet? {
        // Returns null for null, blank or brace-less input and for any parse throw, so callers
        // only need a null check.
        if (raw.isNullOrBlank()) {
            return null
        }
        val trimmed = raw.trim()
        if (!trimmed.contains("{")) {
            return null
        }
        return try {
            TokenRet.fromJson(trimmed)
        } catch (t: Throwable) {
            Log.e(TAG, "解析 TokenRet 异常", t)
            null
        }
    }

    private fun resolveVendor(tokenRet: TokenRet?): String? {
        // Prefers the result's vendorName, then the helper's current carrier name if it is
        // non-blank. A throw while reading the carrier name gives null.
        if (tokenRet == null) {
            return null
        }
        if (!tokenRet.vendorName.isNullOrBlank()) {
            return tokenRet.vendorName
        }
        return try {
            AliNumberAuthCoordinator.helper?.currentCarrierName?.takeIf { it.isNotBlank() }
        } catch (throwable: Throwable) {
            Log.w(TAG, "获取运营商信息失败", throwable)
            null
        }
    }

    /**
     * 创建 Token 事件载荷
     */
    internal fun createTokenMap(tokenRet: TokenRet?, fallbackVendor: String? = null): WritableMap = Arguments.createMap().apply {
        // The SDK's token goes out under the key accessToken. Without a result, only the fallback
        // vendor is written, if there is one.
        if (tokenRet != null) {
            putString("code", tokenRet.code)
            putString("msg", tokenRet.msg)
            // API 字段：accessToken（原始字段为 token）
            putString("accessToken", tokenRet.token)
            val vendor = resolveVendor(tokenRet) ?: fallbackVendor
            if (!vendor.isNullOrBlank()) {
                putString("vendor", vendor)
                putString("operatorType", vendor)
            }
            putString("traceId", tokenRet.requestId)
        } else if (!fallbackVendor.isNullOrBlank()) {
            putString("vendor", fallbackVendor)
            putString("operatorType", fallbackVendor)
        }
    }

    private fun createThemePayload(
        theme: AliNumberAuthTheme,
        scenarioOverride: AliNumberAuthScenario = theme.scenario
    ): WritableMap = Arguments.createMap().apply {
        // scenarioOverride defaults to the theme's scenario, and listAvailableThemes relies on
        // that default.
        putString("key", theme.key)
        putString("scenario", scenarioOverride.value)
        putString("title", theme.title)
        putString("description", theme.description)
    }

    internal fun sendEvent(eventName: String, payload: WritableMap?) {
        // Events are dropped without notice when there is no active React instance; nothing is
        // queued for later.
        if (!reactApplicationContext.hasActiveReactInstance()) {
            return
        }
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, payload)
    }

    companion object {
        private const val TAG = "AliNumberAuthModule"
        /**
         * Used when presentLoginWithTheme gets no timeout option.
         */
        private const val DEFAULT_LOGIN_TIMEOUT = 5000
        /**
         * Compared against the upper-cased raw string in resolveVendorFromRaw.
         */
        private val KNOWN_CARRIERS = setOf("CMCC", "CUCC", "CTCC")

        /**
         * Volatile because init writes it and other threads may read it; the private setter limits
         * writes to this class.
         */
        @Volatile
        var instance: AliNumberAuthModule? = null
            private set
    }
}
