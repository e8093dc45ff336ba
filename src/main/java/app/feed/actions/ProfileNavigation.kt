package app.feed.actions

import app.compose.core.NavigationHelper
import profile.apimodels.UserSearchItem

// Avatar (0) and name column (1) both open the same profile page.
class ProfileNavigation(val user: UserSearchItem, val mode: Int) : () -> Unit {
    /**
     * Both modes open the same profile on tab 0; mode only tells apart the two tap targets.
     */
    override fun invoke() {
        when (mode) {
            0 -> NavigationHelper.navigateTo("profile/detail?userId=${user.userId}&initialTabIndex=0")
            else -> NavigationHelper.navigateTo("profile/detail?userId=${user.userId}&initialTabIndex=0")
        }
    }
}
