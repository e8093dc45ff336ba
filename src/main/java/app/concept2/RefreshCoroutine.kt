/*
 * Position 0 loads feeds without a refresh, 1 refreshes and shows the indicator, 2 refreshes
 * silently, and any other value suspends while collecting analytics events.
 */
package app.concept2

import analytics.Analytics
import app.ui.FlowEmitter

suspend fun SelroZaDetailFeedViewModel.RefreshCoroutine(position: Int) {
    when (position) {
        0 -> loadFeeds(isRefresh = false, showRefreshIndicator = false)
        1 -> loadFeeds(isRefresh = true, showRefreshIndicator = true)
        2 -> loadFeeds(isRefresh = true, showRefreshIndicator = false)
        else ->
            Analytics.events.collect(FlowEmitter(11, this))
    }
}
