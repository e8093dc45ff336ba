package app.route.common

import android.net.Uri
import app.compose.core.NavigationHelper
import app.route2.PageRoute
import app.route2.Route
import app.route2.RouteHandler
import app.route2.WebRoute
import app.webview.WebViewUrls

/**
 * Links that open one screen of the app, by kind: 0 a web page (/route/web/{name}?url&title),
 * 1 search (page/search), 2 a user profile (page/profile?userId), 3 a concept (page/concept or
 * page/selroza?conceptId&name&avatar), 4 the messages (page/message the message centre,
 * page/review-notification?title&text the review result, given only the arguments the link holds).
 * A link without its id is not handled.
 */
class SimpleRouteHandler(private val kind: Int) : RouteHandler {

    override fun accepts(route: Route): Boolean = when (kind) {
        0 -> route is WebRoute
        1 -> route is PageRoute && route.name.lowercase() == "search"
        2 -> route is PageRoute && route.name.lowercase() == "profile"
        3 -> route is PageRoute && route.name.lowercase() in setOf("concept", "selroza")
        else -> route is PageRoute && route.name.lowercase() in setOf("message", "review-notification")
    }

    override fun handle(route: Route): Boolean {
        if (!accepts(route)) return false
        val p = route.params
        val target = when (kind) {
            0 -> p["url"]?.takeIf { it.isNotEmpty() }?.let { WebViewUrls.buildWebViewUrl(it, p["title"].orEmpty()) }
            1 -> "search/page"
            2 -> p["userId"]?.takeIf { it.isNotEmpty() }?.let { "profile/detail?userId=$it&initialTabIndex=0" }
            3 -> p["conceptId"]?.takeIf { it.isNotEmpty() }?.let {
                "selroza/detail?conceptId=$it&name=${Uri.encode(p["name"].orEmpty())}&avatar=${Uri.encode(p["avatar"].orEmpty())}"
            }
            else -> if (route.name.lowercase() == "message") "message" else
                "message/review_result?" + listOf("title", "text").filter { it in p }.joinToString("&") { "$it=${Uri.encode(p[it])}" }
        } ?: return false
        NavigationHelper.navigateTo(target)
        return true
    }
}
