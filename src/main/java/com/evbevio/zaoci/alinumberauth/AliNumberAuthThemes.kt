/*
 * Holds the fixed catalogue of auth page themes, currently one immediate-scenario theme, with
 * lookups by key and by scenario. The theme's applyConfig fills the builder with a full-screen
 * dark page: logo, slogan, number field, login button, agreement links, checkbox images and
 * web-view navigation styling. Its prepare swaps in the ali_auth_custom XML layout. That layout's
 * close and switch buttons forward to the onClose and onOtherLogin callbacks passed in by the
 * coordinator, running them on the UI thread and logging each click with ClickTracker.
 */
package com.evbevio.zaoci.alinumberauth

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import com.facebook.react.bridge.UiThreadUtil
import com.evbevio.zaoci.R
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.quick.qt.analytics.autotrack.ClickTracker

object AliNumberAuthThemes {

    /**
     * These two constants are the link targets for the user agreement and privacy policy entries
     * in the page's privacy line.
     */
    private const val PRIVACY_POLICY_URL: String = "https://www.app.example/privacy"
    private const val USER_AGREEMENT_URL: String = "https://www.app.example/terms"

    /**
     * Order matters: the coordinator's fallback takes the first entry, and findByKey returns the
     * first match if keys repeat. applyConfig repeats the coordinator's base privacy, checkbox,
     * switch-account and status-bar settings with the same values. It adds nav, orientation,
     * background, logo, slogan, number, button, privacy and web-nav setters, each taking effect
     * only through the Builder it receives. prepare removes any XML config itself before adding
     * its own, so it stays correct even when called without the coordinator's earlier removal.
     */
    private val themes: List<AliNumberAuthTheme> =
            listOf(
                    AliNumberAuthTheme(
                            key = "full_portrait_basic",
                            scenario = AliNumberAuthScenario.IMMEDIATE,
                            title = "暗色全屏样式",
                            description = "沉浸式授权页，沿用品牌深色背景、统一按钮与协议样式。",
                            applyConfig = {
                                it
                                        // 隐藏原生导航栏
                                        .setNavHidden(true)
                                        // 隐藏系统状态栏
                                        .setStatusBarHidden(true)
                                        // 使用深色主题
                                        .setLightColor(false)
                                        .setStatusBarColor(0)
                                        .setSwitchAccHidden(true) // 移除"切换其他方式"按钮
                                        // 显示原生复选框
                                        .setCheckboxHidden(false)
                                        // 协议默认未选中
                                        .setPrivacyState(false)
                                        // 页面强制竖屏展示
                                        .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                                        // 全屏背景资源
                                        .setPageBackgroundPath("ali_one_click_fullscreen_background")
                                        // Logo 图标
                                        .setLogoImgPath("login_icon")
                                        .setLogoWidth(76)
                                        .setLogoHeight(74)
                                        .setLogoOffsetY(116)
                                        // slogan 文本内容与字号
                                        .setSloganText("欢迎来到示例应用")
                                        .setSloganTextColor(Color.WHITE)
                                        .setSloganTextSizeDp(24)
                                        .setSloganOffsetY(219)
                                        .setSloganHidden(false)
                                        // 手机号
                                        .setNumberColor(Color.WHITE)
                                        .setNumberSizeDp(20)
                                        .setNumFieldOffsetY(284)
                                        // 主按钮文本与样式
                                        .setLogBtnText("一键登录")
                                        .setLogBtnTextSizeDp(15)
                                        .setLogBtnTextColor(Color.parseColor("#111111"))
                                        .setLogBtnBackgroundPath("ali_one_click_button_background")
                                        .setLogBtnMarginLeftAndRight(54)
                                        .setLogBtnHeight(42)
                                        .setLogBtnOffsetY(325)
                                        // 用户协议和隐私政策
                                        .setAppPrivacyOne("《用户协议》", USER_AGREEMENT_URL)
                                        .setAppPrivacyTwo("《隐私政策》", PRIVACY_POLICY_URL)
                                        .setAppPrivacyColor(Color.WHITE, Color.WHITE)
                                        .setPrivacyBefore("已阅读并同意")
                                        .setPrivacyEnd("")
                                        .setPrivacyOffsetY_B(60)
                                        .setPrivacyMargin(24)
                                        // 勾选框样式
                                        .setCheckedImgPath("quick_login_box_select") // 勾选后图片
                                        .setUncheckedImgPath("quick_login_box_unselect") // 未勾选图片
                                        .setNavReturnHidden(true) // 隐藏原生返回按钮
                                        .setWebNavColor(Color.parseColor("#000306"))
                                        .setWebNavTextColor(Color.WHITE)
                                        .setWebNavTextSizeDp(16)
                                        .setWebNavReturnImgPath("web_close")
                            },
                            prepare = { helper, onOtherLogin, onClose ->
                                helper.removeAuthRegisterXmlConfig()
                                helper.addAuthRegisterXmlConfig(
                                        AuthRegisterXmlConfig.Builder()
                                                .setLayout(
                                                        R.layout.ali_auth_custom,
                                                        object : AbstractPnsViewDelegate() {
                                                            // Called with the view inflated from
                                                            // ali_auth_custom; the safe calls below mean a
                                                            // layout missing btn_close or btn_switch_sms just
                                                            // leaves that button without a handler.
                                                            override fun onViewCreated(view: View) {
                                                                // 自定义关闭按钮
                                                                val btnClose = view.findViewById<View>(R.id.btn_close)
                                                                // onClose is handed to UiThreadUtil so the callback
                                                                // runs on the UI thread, whichever thread delivers
                                                                // the click.
                                                                btnClose?.setOnClickListener { v ->
                                                                    UiThreadUtil.runOnUiThread { onClose() }
                                                                    // Records the click on v with the analytics tracker;
                                                                    // this call is made directly, outside the UI-thread
                                                                    // hop used for the callback.
                                                                    ClickTracker.trackViewOnClick(v)
                                                                }
                                                                // 自定义切换按钮
                                                                val btnSwitchSms = view.findViewById<View>(R.id.btn_switch_sms)
                                                                // Same pattern as the close button, but it forwards
                                                                // to onOtherLogin so the caller can move to its
                                                                // alternative login path.
                                                                btnSwitchSms?.setOnClickListener { v ->
                                                                    UiThreadUtil.runOnUiThread { onOtherLogin() }
                                                                    ClickTracker.trackViewOnClick(v)
                                                                }
                                                            }
                                                        },
                                                )
                                                .build(),
                                )
                            },
                    ),
            )

    /**
     * Returns the catalogue list itself in declaration order; the coordinator relies on its first
     * element as the default theme.
     */
    fun all(): List<AliNumberAuthTheme> = themes

    /**
     * Null, empty or whitespace-only keys return null without scanning; any other key needs an
     * exact, case-sensitive match.
     */
    fun findByKey(key: String?): AliNumberAuthTheme? =
            key?.takeUnless { it.isBlank() }?.let { target ->
                themes.firstOrNull { it.key == target }
            }

    /**
     * groupBy keeps catalogue order within each group and only creates keys for scenarios that
     * have themes, so today the map holds IMMEDIATE alone and DELAY is absent.
     */
    fun groupedByScenario(): Map<AliNumberAuthScenario, List<AliNumberAuthTheme>> =
            themes.groupBy { it.scenario }
}
