/*
 * Turns a tap on the legal page into navigation. Index 0 runs a navigation action on the main
 * thread, and every other index opens one legal document URL through NavigationHelper.
 */
package app.legal

import android.os.Handler
import android.os.Looper
import com.evbevio.sharedapi.AppConfig
import app.webview.WebViewUrls
import n7.k
import app.compose.core.NavigationHelper

/**
 * 法律声明页面的点击回调
 *
 * - 0：在主线程上执行导航控制器的操作（标题栏按钮）
 * - 1：用户协议
 * - 2：隐私政策
 * - 3：第三方数据共享清单
 * - 其他：应用权限说明
 */
class LegalLinkAction(
    val viewModel: LegalViewModel,
    val index: Int,
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                // If no controller is held, the tap is silently ignored.
                val nav = NavigationHelper.navControllerRef?.get()
                if (nav != null) {
                    val navAction = k(nav, 11)
                    // The action runs inline when already on the main looper; otherwise it is
                    // posted there, so it always executes on the main thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        navAction.invoke()
                    } else {
                        Handler(Looper.getMainLooper()).post { navAction.invoke() }
                    }
                }
            }
            1 -> {
                // Indexes 1 to 3 each pair an AppConfig address with its display title and hand
                // the built URL to navigateTo.
                val url = WebViewUrls.buildWebViewUrl(AppConfig.userAgreementURL, "用户协议")
                NavigationHelper.navigateTo(url)
            }
            2 -> {
                val url = WebViewUrls.buildWebViewUrl(AppConfig.privacyPolicyURL, "隐私政策")
                NavigationHelper.navigateTo(url)
            }
            3 -> {
                val url = WebViewUrls.buildWebViewUrl(AppConfig.thirdPartyDataShareListURL, "第三方数据共享清单")
                NavigationHelper.navigateTo(url)
            }
            else -> {
                // The else branch catches 4 and any other value, so an out-of-range index opens
                // the permissions page.
                val url = WebViewUrls.buildWebViewUrl(AppConfig.permissionsURL, "应用权限说明")
                NavigationHelper.navigateTo(url)
            }
        }
    }
}
