package events

/** What the comment list asks of its view model (FeedViewModel.handleEvent). */
sealed class CommentListEvent

/** Reload from the first page. */
object RefreshEvent : CommentListEvent()

/** Load the next page, or again the page that failed. */
object LoadMoreEvent : CommentListEvent()

/** Drop the cursor and load the first page again. */
object ResetCursorEvent : CommentListEvent()

/** Load again the page that failed, or the first page. */
object RetryEvent : CommentListEvent()
