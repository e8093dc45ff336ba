package app.compose3

import app.compose.core.NavigationHelper

/**
 * The Koin singleton the home feed hands to its search entry (TaskRunner 16 opens "search/page");
 * BannerViewModel opens routes through it.
 */
class SearchHolder {
    fun navigate(route: String) = NavigationHelper.navigateTo(route)
}
