package app.links

import app.compose.core.NavigationHelper

/** Opens an in-app link (a route of the main NavHost). */
class LinkHandler {
    fun handle(link: String) {
        NavigationHelper.navigateTo(link)
    }
}
