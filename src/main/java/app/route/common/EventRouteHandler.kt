package app.route.common

import app.compose.core.NavigationHelper
import app.media2.EventChannelHolder
import app.route2.Route
import app.route2.RouteHandler
import app.route2.TabRoute

/**
 * Tab links (/route/tab/{name}): back to the main screen, then the home feed tab is selected
 * through eventChannel (0 关注 "FollowingPage", 1 推荐 "HomePage").
 */
class EventRouteHandler(private val eventChannel: EventChannelHolder) : RouteHandler {

    private fun tabIndex(route: Route): Int? = if (route !is TabRoute) null else when (route.name.lowercase()) {
        "following", "followingpage", "follow" -> 0
        "home", "homepage", "recommend" -> 1
        else -> null
    }

    override fun accepts(route: Route): Boolean = tabIndex(route) != null

    override fun handle(route: Route): Boolean {
        val index = tabIndex(route) ?: return false
        NavigationHelper.currentNavController()?.popBackStack("main", false)
        eventChannel.setValue(index)
        return true
    }
}
