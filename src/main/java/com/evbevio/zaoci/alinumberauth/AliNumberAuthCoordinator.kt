/*
 * Keeps one shared phone-number auth helper and the chosen theme and scenario for the whole
 * process. initialize must run before requireHelper. It creates the helper once, and later calls
 * only rebind the listener and the logger flag. When no theme is selected, the first catalogue
 * theme is used, and that also overwrites the scenario. prepareAuthPage clears earlier custom
 * views and layouts before the theme adds its own. buildAuthConfig applies base defaults, then the
 * theme, then caller overrides, so later setters win.
 */
package com.evbevio.zaoci.alinumberauth

import android.content.Context
import android.util.Log
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

object AliNumberAuthCoordinator {

    private const val TAG = "AliNumberAuthCoord"

    /**
     * Volatile, so a helper published by initialize on one thread is visible to requireHelper on
     * another; the other fields are plain vars with no such guarantee.
     */
    @Volatile
    var helper: PhoneNumberAuthHelper? = null
        private set

    private var loggerEnabled: Boolean = false

    private var currentTheme: AliNumberAuthTheme? = null

    private var currentScenario: AliNumberAuthScenario = AliNumberAuthScenario.IMMEDIATE

    fun loggerEnabled(): Boolean = loggerEnabled

    fun currentScenario(): AliNumberAuthScenario = currentScenario

    fun initialize(
            context: Context,
            secret: String,
            listener: TokenResultListener,
            enableLogger: Boolean
    ): PhoneNumberAuthHelper {
        loggerEnabled = enableLogger
        val appContext = context.applicationContext
        // On a repeat call the secret argument is ignored and the original helper is returned with
        // only its listener and logger flag refreshed.
        val existingHelper = helper
        if (existingHelper != null) {
            existingHelper.setAuthListener(listener)
            existingHelper.reporter.setLoggerEnable(loggerEnabled)
            return existingHelper
        }
        val newHelper = PhoneNumberAuthHelper.getInstance(appContext, listener)
        newHelper.setAuthSDKInfo(secret)
        newHelper.reporter.setLoggerEnable(loggerEnabled)
        helper = newHelper
        return newHelper
    }

    fun currentThemeOrDefault(): AliNumberAuthTheme {
        val theme = currentTheme
        if (theme != null) return theme
        // first() throws if the catalogue is empty; with the current single entry this always
        // picks full_portrait_basic and syncs currentScenario to it.
        val fallback = AliNumberAuthThemes.all().first()
        currentTheme = fallback
        currentScenario = fallback.scenario
        return fallback
    }

    fun prepareAuthPage(
            context: Context,
            helper: PhoneNumberAuthHelper,
            theme: AliNumberAuthTheme?,
            onOtherLogin: () -> Unit,
            onClose: () -> Unit,
    ) {
        // Each removal has its own try, so a failure in one still lets the other removal and the
        // theme's prepare run.
        try {
            helper.removeAuthRegisterViewConfig()
        } catch (error: Throwable) {
            Log.w(TAG, "移除自定义控件失败", error)
        }
        try {
            helper.removeAuthRegisterXmlConfig()
        } catch (error: Throwable) {
            Log.w(TAG, "移除自定义布局失败", error)
        }
        val targetTheme = theme ?: currentThemeOrDefault()
        try {
            targetTheme.prepare.invoke(context, helper, onOtherLogin, onClose)
        } catch (error: Throwable) {
            Log.e(TAG, "准备自定义控件失败", error)
        }
    }

    fun buildAuthConfig(
            context: Context,
            theme: AliNumberAuthTheme?,
            extraConfigurator: AuthUIConfig.Builder.() -> Unit = {},
    ): AuthUIConfig {
        val resolvedTheme = theme ?: currentThemeOrDefault()
        val builder = AuthUIConfig.Builder()
        // These base values are set first; applyConfig and extraConfigurator run afterwards and
        // can override any of them.
        builder
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setSwitchAccHidden(true)
                .setStatusBarHidden(true)

        // 应用基础主题配置
        try {
            // If applyConfig throws partway, the setters it already called stay on the builder, so
            // the page mixes theme and default values.
            resolvedTheme.applyConfig(context, builder)
        } catch (error: Throwable) {
            Log.e(TAG, "应用主题配置失败，使用默认配置", error)
        }

        // 应用额外配置
        extraConfigurator.invoke(builder)

        return builder.create()
    }

    fun requireHelper(): PhoneNumberAuthHelper {
        return helper ?: throw IllegalStateException("阿里一键登录尚未初始化")
    }

    /**
     * Theme and scenario are stored independently; nothing checks that scenario equals
     * theme.scenario.
     */
    fun updateSelection(theme: AliNumberAuthTheme, scenario: AliNumberAuthScenario) {
        currentTheme = theme
        currentScenario = scenario
    }
}
