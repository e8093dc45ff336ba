package app.login

import android.util.Log
import android.content.Context
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import org.koin.core.context.GlobalContext

/**
 * Holds the process's Aliyun one-click login helper. [init] runs once per process; when the SDK
 * cannot be set up, [authHelper] stays null and callers fall back to phone login.
 */
object AliLoginManager {
    @Volatile
    var isInitialized: Boolean = false
        private set

    @Volatile
    var authHelper: PhoneNumberAuthHelper? = null
        private set

    @Synchronized
    fun init() {
        if (isInitialized) return
        isInitialized = true
        authHelper = try {
            PhoneNumberAuthHelper.getInstance(GlobalContext.get().get<Context>(), null).also {
                it.setAuthSDKInfo("YOUR_ALI_NUMBER_AUTH_SECRET")
            }
        } catch (e: Throwable) {
            Log.e("AliLoginManager", "阿里云一键登录 SDK 初始化失败", e)
            null
        }
    }
}
