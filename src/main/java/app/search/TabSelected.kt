package app.search

/**
 * Action carrying the result tab the user picked on the search page (0 works, 1 concepts, 2 users).
 */
data class TabSelected(val index: Int) : ViewAction()
