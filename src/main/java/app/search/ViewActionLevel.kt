package app.search

/**
 * Action carrying the level the search is narrowed to (app.feed.viewmodel.ActionDispatcher 1).
 */
data class ViewActionLevel(val level: Int) : ViewAction()

/**
 * Action that leaves the search state as it is.
 */
object ViewActionNone : ViewAction()
