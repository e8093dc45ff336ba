package app.feed.viewmodel

/**
 * What the follow list screen sends to FollowListViewModel.onEvent.
 */
sealed class FollowListEvent

/** Pull-to-refresh and the reload button after a failed first page. */
object RefreshEvent : FollowListEvent()

/** The next page, from the list's end or the footer's retry line. */
object LoadMoreEvent : FollowListEvent()

/** Moves the filter on to the next one (FANS keeps USER). */
object CycleFilterEvent : FollowListEvent()

/** Clears the error message. */
object DismissErrorEvent : FollowListEvent()
