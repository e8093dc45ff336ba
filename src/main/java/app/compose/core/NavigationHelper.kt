/*
 * Lets code anywhere trigger navigation through a weakly held y_2, which this object does not keep
 * alive, and maps routes to destination ids in a NavGraph. navigateTo runs a FollowGuardAction
 * directly when called on the main thread, and posts it there from any other thread.
 */
package app.compose.core

import android.os.Handler
import android.os.Looper
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.compose.FollowGuardAction
import app.webview.WebViewUrls
import java.lang.ref.WeakReference
import n7.y_2

object NavigationHelper {
    /**
     * Volatile so a reference set on one thread is seen on others; if it is unset or cleared,
     * navigateTo does nothing.
     */
    @Volatile
    var navControllerRef: WeakReference<y_2>? = null

    fun currentNavController(): y_2? = navControllerRef?.get()

    /** navControllerRef under the names some callers use. */
    val activityRef: WeakReference<y_2>? get() = navControllerRef
    val activityReference: WeakReference<y_2>? get() = navControllerRef
    val activityInstance: WeakReference<y_2>? get() = navControllerRef

    /**
     * Depth-first search: the route "home" matches nodes routed "home" and "home?id={id}" but not
     * "homepage". A matching nested graph yields the id of its start destination.
     */
    fun findDestinationId(graph: NavGraph, route: String): Int? {
        for (node in graph) {
            val nodeRoute = node.route
            if (nodeRoute != null && (nodeRoute == route || nodeRoute.startsWith("$route?"))) {
                return if (node is NavGraph) {
                    node.findStartDestination().id
                } else {
                    node.id
                }
            }
            if (node is NavGraph) {
                val found = findDestinationId(node, route)
                if (found != null) return found
            }
        }
        // Reached only when no node at any depth matches.
        return null
    }

    @JvmStatic
    fun navigateTo(route: String) {
        val navController = currentNavController() ?: return
        val executeNavigate = FollowGuardAction(navController, route, false)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executeNavigate()
        } else {
            Handler(Looper.getMainLooper()).post { executeNavigate() }
        }
    }

    /** navigateTo under the name some callers use. */
    @JvmStatic
    fun navigate(route: String) = navigateTo(route)

    /** Opens the privacy policy page (the login pages' link) in the in-app web page. */
    fun navigateToPrivacyPolicy(navController: y_2) {
        FollowGuardAction(navController, WebViewUrls.buildWebViewUrl("http://www.site.example/privacy", "隐私政策"), false)()
    }
}
