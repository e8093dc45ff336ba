/*
 * Reads a route from a URI path shaped like [.../keyword/]type/name, and turns the query
 * parameters into the route's parameters.
 */
package app.route2

import android.net.Uri

class RouteParser {
    fun parse(uri: Uri): Route? {
        val segments = uri.pathSegments.filter { it.isNotEmpty() }
        val keywords = setOf("route", "app", "applink")
        val keywordIndex = segments.indexOfFirst { it.lowercase() in keywords }
        val base = if (keywordIndex >= 0) keywordIndex + 1 else 0

        // For /x/app/page/detail?id=7 the segments are [x, app, page, detail] and base is 2, which
        // yields PageRoute("detail", {id=7}). Without a keyword, base is 0, and fewer than two
        // segments from base return null.
        if (base + 1 >= segments.size) return null

        // The type is matched case-insensitively, but the name keeps its case.
        val type = segments[base].lowercase()
        val name = segments[base + 1]
        // A null parameter value becomes the empty string.
        val query = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }

        return when (type) {
            "tab" -> TabRoute(query, name)
            "page" -> PageRoute(name, query)
            "web" -> WebRoute(query, name)
            else -> null
        }
    }
}
