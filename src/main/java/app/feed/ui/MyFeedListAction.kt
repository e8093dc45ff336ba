package app.feed.ui

/**
 * What the works grid (WorkListScreens.drawFeedList) hands to its onAction.
 */
sealed class MyFeedListAction {
    object LoadMore : MyFeedListAction()

    object Retry : MyFeedListAction()

    data class Open(val item: MyFeedListItem) : MyFeedListAction()

    data class Like(val item: MyFeedListItem) : MyFeedListAction()
}
