/*
 * Parses deep-link URLs into Route values and passes each one to the first registered handler that
 * accepts it. handleDeepLink parses the string through uriParser. dispatch then builds a key from
 * the route kind, name and sorted params, drops a repeat of any key handled within the window, and
 * asks routeHandlers in list order. Only successful handling records a timestamp in lastHandled,
 * so a route that went unhandled can be retried at once. routeHandlers must be filled before any
 * dispatch can succeed.
 */
package app.route2

import android.net.Uri
import android.util.Log

object RouteDispatcher {

    @JvmField
    val uriParser = RouteParser()
    @JvmField
    val routeHandlers = ArrayList<RouteHandler>()

    /** 去重记录：路由Key -> 最后处理时间戳 */
    private val lastHandled = LinkedHashMap<String, Long>()

    /** 去重时间窗口（毫秒） */
    private const val DEDUP_WINDOW_MS = 1500L

    /**
     * 处理一个已解析的路由
     * @return true 代表被处理了，false 表示跳过
     */
    @JvmStatic
    fun dispatch(route: Route): Boolean {
        val key = buildKey(route)
        // Entries older than the window are purged before the lookup, so lastHandled holds only
        // routes handled in the last 1500 ms.
        val now = System.currentTimeMillis()

        // 清理过期的去重记录
        lastHandled.entries.removeAll { now - it.value > DEDUP_WINDOW_MS }

        // 去重检查
        val lastTime = lastHandled[key]
        // A key handled 1500 ms or less ago is skipped. For example, if it was handled at t=1000,
        // a repeat at t=2400 returns false, while one at t=2600 was already purged and proceeds.
        if (lastTime != null && (now - lastTime) <= DEDUP_WINDOW_MS) {
            Log.d("AppRouteDispatcher", "路由去重，跳过: $route")
            return false
        }

        // 遍历 Handler 处理
        val handler = routeHandlers.firstOrNull { it.accepts(route) }
        // Only the first accepting handler is tried. If its handle returns false, later handlers
        // are not consulted and the route counts as unhandled.
        if (handler != null && handler.handle(route)) {
            lastHandled[buildKey(route)] = System.currentTimeMillis()
            Log.d("AppRouteDispatcher", "路由处理成功: $route")
            return true
        }

        Log.w("AppRouteDispatcher", "没有 Handler 能处理路由: $route")
        return false
    }

    /**
     * 处理一个深链接
     */
    @JvmStatic
    fun handleDeepLink(url: String): Boolean {
        Log.d("AppRouteDispatcher", "handleDeepLink: $url")
        val route = try {
            val uri = Uri.parse(url)
            uri?.let { uriParser.parse(it) }
        } catch (e: Exception) {
            // Both a parse exception and a null result from the parser end in the logged false
            // below.
            null
        } ?: run {
            Log.w("AppRouteDispatcher", "无法解析 URL: $url")
            return false
        }
        return dispatch(route)
    }

    /** 构建去重 Key：name + 排序后的 params */
    private fun buildKey(route: Route): String {
        // The prefix keeps equal names of different route kinds apart, and a new Route subtype
        // needs its own branch here.
        val prefix = when (route) {
            is TabRoute -> "tab"
            is PageRoute -> "page"
            is WebRoute -> "web"
        }
        // Sorting makes the key independent of parameter order: PageRoute("detail", {b=2, a=1})
        // gives "page:detail?a=1&b=2".
        val paramStr = route.params.entries
            .sortedBy { it.key }
            .joinToString("&") { "${it.key}=${it.value}" }
        return "$prefix:${route.name}?$paramStr"
    }
}

/**
 * RouteDispatcher.handleDeepLink, for callers that import it as a function.
 */
fun handleDeepLink(url: String): Boolean = RouteDispatcher.handleDeepLink(url)
