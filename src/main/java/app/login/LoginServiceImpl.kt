/*
 * Runs a one-click phone-number login through a gateway auth SDK client and routes the user after
 * a login succeeds. showLoginPage returns early if the session is logged in or a page is already
 * up. It falls back to the phone-number screen when there is no SDK client or no Activity.
 * Otherwise it styles the auth page, installs a custom layout and a listener that share one
 * success callback, and requests a token. That callback ends in onLoginSuccess, which emits a
 * LoginEvent and navigates with the back stack cleared.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import app.compose.core.NavigationHelper
import app.config.ApiClientHolder
import app.event.EventBuffers
import app.event.LoginEvent
import app.event.LoginMethod
import app.login2.LoginRepository
import app.serialization.PushNotificationService
import app.launch.ComposeActivity
import app.launcher.PageLauncher
import app.serialization.ApplicationHolder
import auth.listener.StyleSheet
import auth.ui.PhoneAuthViewDelegate
import com.evbevio.zaoci.R
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import feature.flags.FeatureToggle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val TAG = "LoginServiceImpl"

/**
 * Collaborators come from Koin through lazy inject delegates, so each is resolved on first use
 * rather than at construction.
 */
class LoginServiceImpl : KoinComponent {
    private val pageLauncher: PageLauncher by inject()
    private val loginSdkCache: LoginSdkCache by inject()
    val userSession: LoginRepository by inject()
    private val authConfigStore: GoogleSignInManager by inject()
    private val applicationHolder: ApplicationHolder by inject()
    private val notificationPermission: PushNotificationService by inject()

    /**
     * Guards markLandingCompleted so the notification permission step runs at most once per login;
     * onLoginSuccess resets it to false before routing.
     */
    var landingCompleted = false
    /**
     * Blocks a second login page from opening while one is up. It is cleared when the login flow
     * ends or falls back to the phone-number route.
     */
    var loginPageShowing = false

    /**
     * A main-dispatcher scope whose SupervisorJob keeps one failed child from cancelling the
     * others.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** The backend client the one-click login posts its token with (runtime.u1_2 kind 4). */
    val apiClient: Lazy<ApiClientHolder> = inject()

    /** The app context the login toasts are shown with (LoginToastAction). */
    @JvmField
    val wbCache: Lazy<Context> = inject()

    /** Ends a one-click login attempt: the auth page closes and may be opened again. */
    fun finishLogin() {
        // If no client exists, the quit call is skipped and only the flag is cleared.
        AliLoginManager.authHelper?.quitLoginPage()
        loginPageShowing = false
    }

    fun showLoginPage(context: Context) {
        val activity = context

        val state = userSession.getLoginState()
        // When already logged in, nothing opens and loginPageShowing is left untouched.
        if (state.isLoggedIn) {
            return
        }

        if (loginPageShowing) {
            Log.i(TAG, "📱 登录页已在显示，跳过重复调用")
            return
        }

        // Set before any client work, so each early exit below must clear it again or later calls
        // would be skipped.
        loginPageShowing = true

        // This one callback is handed to both the custom layout delegate and the auth listener.
        // Event type 1 reports a returning user; other types pass the phone check as the new-user
        // flag.
        val onSuccess = { eventType: Int, phone: String ->
            if (eventType == 1) {
                onLoginSuccess(false, LoginMethod.PHONE)
            } else {
                onLoginSuccess(phone != null, LoginMethod.PHONE)
            }
        }

        // The SDK client is set up lazily, on the first page request.
        if (!AliLoginManager.isInitialized) {
            AliLoginManager.init()
        }

        val currLoginClient = AliLoginManager.authHelper

        // With no client, the flag is cleared and the user is sent to the phone-number screen.
        if (currLoginClient == null) {
            loginPageShowing = false
            val tokenCallback = "onPageOpenFail"
            Log.i(TAG, tokenCallback)
            navigateToPhoneLogin()
            return
        }

        // Only an Activity context continues to the token request; any other Context takes the
        // same phone-number fallback.
        if (context !is Activity) {
            loginPageShowing = false
            val tokenCallback = "onPageOpenFail"
            Log.i(TAG, tokenCallback)
            navigateToPhoneLogin()
            return
        }

        currLoginClient.reporter.setLoggerEnable(FeatureToggle.isEnabled())
        currLoginClient.userControlAuthPageCancel()


        currLoginClient.keepAuthPageLandscapeFullSreen(true);
        currLoginClient.keepAllPageHideNavigationBar();

        val isExpand = true;
        currLoginClient.expandAuthPageCheckedScope(isExpand)

        // Sizes and offsets are plain numbers, colours are ARGB ints, and images are given by
        // resource name. The privacy checkbox is shown and starts unchecked.
        val authUiConfig = AuthUIConfig.Builder()
            .setNavHidden(true)
            .setStatusBarHidden(true)
            .setLightColor(false)
            .setStatusBarColor(0x0)
            .setSwitchAccHidden(true)
            .setCheckboxHidden(false)
            .setPrivacyState(false)
            .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            .setPageBackgroundPath("ali_one_click_fullscreen_background")
            .setLogoImgPath("login_icon")
            .setLogoWidth(76)
            .setLogoHeight(74)
            .setLogoOffsetY(116)
            .setSloganText("欢迎来到造次")
            .setSloganTextColor(0xFFFFFFFF.toInt())
            .setSloganTextSizeDp(24)
            .setSloganOffsetY(219)
            .setSloganHidden(false)
            .setNumberColor(0xFFFFFFFF.toInt())
            .setNumberSizeDp(20)
            .setNumFieldOffsetY(284)

            .setLogBtnText("一键登录")
            .setLogBtnTextSizeDp(15)
            .setLogBtnTextColor(Color.parseColor("#111111"))
            .setLogBtnBackgroundPath("ali_one_click_button_background")
            .setLogBtnMarginLeftAndRight(54)
            .setLogBtnHeight(42)
            .setLogBtnOffsetY(325)
            .setAppPrivacyOne("《用户协议》", "http://www.app.example/terms")
            .setAppPrivacyTwo("《隐私政策》", "http://www.app.example/privacy")
            .setAppPrivacyColor(0xFFFFFFFF.toInt(), -1)
            .setPrivacyBefore("已阅读并同意")
            .setPrivacyEnd("")
            .setPrivacyOffsetY_B(60)
            .setPrivacyMargin(24)
            .setCheckedImgPath("quick_login_box_select")
            .setUncheckedImgPath("quick_login_box_unselect")
            .setNavReturnHidden(true)
            .setWebNavColor(Color.parseColor("#000306"))
            .setWebNavTextColor(0xFFFFFFFF.toInt())
            .setWebNavTextSizeDp(16)
            .setWebNavReturnImgPath("web_close")
            .create()

        currLoginClient.setAuthUIConfig(authUiConfig)
        // Earlier XML and view configs are removed before the new layout is added, so repeated
        // page opens don't stack layouts.
        currLoginClient.removeAuthRegisterXmlConfig()

        currLoginClient.removeAuthRegisterViewConfig();

        // The custom layout's delegate gets the same onSuccess as the listener registered below.
        val xmlConfig = AuthRegisterXmlConfig.Builder()
            .setLayout(
                R.layout.ali_auth_custom,
                PhoneAuthViewDelegate(currLoginClient, onSuccess)
            )
            .build()

        currLoginClient.addAuthRegisterXmlConfig(xmlConfig);

        currLoginClient.userControlAuthPageCancel()
        currLoginClient.prohibitUseUtdid()
        currLoginClient.setAuthPageUseDayLight(true)

        currLoginClient.setAuthListener(
            StyleSheet(
                onSuccess,
                currLoginClient
            )
        )

        Log.d("AliLoginManager", "✅ AliLoginManager: getLoginToken")

        // Requests the token with a timeout of 5000 milliseconds; the call's return value is not
        // read here.
        currLoginClient.getLoginToken(activity, 5000)
    }

    /**
     * Emits a LoginEvent, then routes the user. New users go to onboarding. Returning users
     * get the notification permission step and the main screen. Both routes clear the whole back
     * stack.
     */
    fun onLoginSuccess(isNewUser: Boolean, loginType: LoginMethod) {
        Log.i(TAG, "📢 onLoginSuccess 被调用 - isRegister: $isNewUser, loginType: $loginType")

        LoginEvent(
            method = loginType,
            isRegistration = isNewUser
        ).apply {
            EventBuffers.eventFlow.tryEmit(this)
        }

        Log.i(TAG, "🔄 handleLoginSuccess - isRegister: $isNewUser")

        // Reset on every success, so the returning-user route below runs its permission step again
        // for this login.
        landingCompleted = false

        if (isNewUser) {
            Log.i(TAG, "✅ isRegister = true，清空登录栈并跳转 Landing 页面")
            loginPageShowing = false
            // If the reference yields no controller, no navigation happens, though
            // loginPageShowing is already cleared.
            val navController = NavigationHelper.navControllerRef?.get()
            if (navController != null) {
                val navigateToLanding = {
                    navController.navigate("login/onboarding-intro-pager") {
                        // popUpTo(0) with inclusive pops every back-stack entry, so Back cannot
                        // return to the login screens.
                        popUpTo(0) { inclusive = true }
                    }
                }
                // Navigation has to run on the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    navigateToLanding()
                } else {
                    // Off the main thread, the same lambda is posted to the main looper, so it
                    // runs after this method has returned.
                    Handler(Looper.getMainLooper()).post { navigateToLanding() }
                }
            }
        } else {
            Log.i(TAG, "✅ isRegister = false，关闭登录页")

            // A local function guarded by landingCompleted, so a second call in the same login
            // does nothing.
            fun markLandingCompleted() {
                if (landingCompleted) {
                    return
                }
                landingCompleted = true
                Log.i(TAG, "✅ markLandingCompleted")

                fun requestNotificationPermission() {
                    val app = applicationHolder.application
                    val notificationManager = NotificationManagerCompat.from(app)

                    // If notifications are already allowed, no prompt is shown.
                    if (notificationManager.areNotificationsEnabled()) {
                        Log.i(TAG, "📱 通知权限已授权，无需请求")
                    } else {
                        Log.i(TAG, "📱 准备请求通知权限...")

                        // When currentInstance is null, the request is skipped with only a
                        // warning, and it is not retried later in this login.
                        val activity = ComposeActivity.currentInstance

                        if (activity == null) {
                            Log.w(TAG, "📱 无法获取当前 Activity，跳过权限请求")
                        } else {
                            // The permission result is ignored; JPushManager is then asked
                            // separately with the same activity.
                            notificationPermission.requestNotificationPermission(activity) { _ -> }

                            JPushManager.requestPermission(activity)
                        }
                    }
                }

                requestNotificationPermission()
            }
            markLandingCompleted()

            Log.i(TAG, "📱 dismissLoginFlow - 关闭整个登录流程")
            // Cleared here, as on the new-user route.
            loginPageShowing = false
            val navController = NavigationHelper.navControllerRef?.get()
            if (navController != null) {
                val navigateToMain = {
                    navController.navigate("main") {
                        popUpTo(0) { inclusive = true }
                    }
                }
                // Same main-thread check as the new-user route: a direct call on the main looper,
                // otherwise a post.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    navigateToMain()
                } else {
                    Handler(Looper.getMainLooper()).post { navigateToMain() }
                }
            }
        }
    }

    /**
     * Launches the login page first; then, if a nav controller exists, it moves to login/phone.
     * launchSingleTop avoids a second copy when that route is already on top. Unlike the success
     * routes, this keeps the back stack.
     */
    fun navigateToPhoneLogin() {
        pageLauncher.launchLogin()
        val navController = NavigationHelper.navControllerRef?.get() ?: return
        val navigateToPhone = {
            navController.navigate("login/phone") {
                launchSingleTop = true
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            navigateToPhone()
            return
        }
        // Reached only off the main thread, where the navigation is deferred to the main looper.
        Handler(Looper.getMainLooper()).post { navigateToPhone() }
    }
}
