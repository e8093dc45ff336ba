package app.concept2

import bus.EventBus

suspend fun SelroZaDetailFeedViewModel.RefreshCoroutine(position: Int) {
    // Any position other than 0–2 suspends here while collecting bus events.
    when (position) {
        0 -> loadFeeds(filterR = false, isRefreshing = false)
        1 -> loadFeeds(filterR = true, isRefreshing = true)
        2 -> loadFeeds(filterR = true, isRefreshing = false)
        else ->
            EventBus.flow.collect { handleEvent(it) }
    }
}
