/*
 * Opens the task center web page for a logged-in user when a page route named TaskCenter arrives.
 * handle re-runs accepts, reads the login state from the injected LoginRepository, and packs the
 * token and userId into a query value that is Base64-encoded and then percent-encoded. It then
 * wraps the URL with WebViewUrls and navigates. It returns false without navigating when the route
 * does not match or the user is not logged in.
 */
package app.route

import android.util.Base64
import android.util.Log
import app.compose.core.NavigationHelper
import app.login2.LoginRepository
import app.route2.PageRoute
import app.route2.Route
import app.route2.RouteHandler
import app.webview.WebViewUrls
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 任务中心路由处理器
 *
 * 路由名称: TaskCenter
 */
class TaskCenterRouteHandler : RouteHandler, KoinComponent {

    private val userSession: LoginRepository by inject()

    override fun accepts(route: Route): Boolean {
        // The name comparison ignores case, so "TaskCenter" and "TASKCENTER" both match, and any
        // other Route type is rejected.
        val ok = route is PageRoute && route.name.lowercase() == "taskcenter"
        return ok
    }

    override fun handle(route: Route): Boolean {
        if (!accepts(route)) return false

        // 检查登录状态
        val loginState = userSession.getLoginState()
        if (!loginState.isLoggedIn) {
            Log.w("TaskCenterRouteHandler", "用户未登录，无法跳转到任务中心")
            return false
        }

        val token = loginState.token
        val userId = loginState.userId

        val params = "token=$token&userId=$userId"
        // NO_WRAP keeps the Base64 output on one line, but it can still contain +, / and =, which
        // the loop below escapes.
        val encodedParams = params.toByteArray(Charsets.UTF_8).let {
            Base64.encodeToString(it, Base64.NO_WRAP)
        }.let { encoded ->
            val sb = StringBuilder()
            for (b in encoded.toByteArray(Charsets.UTF_8)) {
                // Base64 output is ASCII, so each byte maps straight to its character. For
                // example, "ab+/=" becomes "ab%2B%2F%3D".
                val c = b.toInt().toChar()
                if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c == '-' || c == '_' || c == '.' || c == '!' || c == '~' || c == '*' || c == '\'' || c == '(' || c == ')') {
                    sb.append(c)
                } else {
                    sb.append("%${String.format("%02X", b.toInt() and 0xFF)}")
                }
            }
            sb.toString()
        }
        val rawUrl = "https://www.rewards.example/reward?params=$encodedParams"
        // The URL is passed with a fixed title string and false as the third argument.
        val webViewUrl = WebViewUrls.buildWebViewUrl(
            rawUrl,
            "生成次数",
            false
        )
        NavigationHelper.navigateTo(webViewUrl)
        return true
    }
}
