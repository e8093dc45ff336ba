package app.search

/**
 * Action carrying the keyword the user submits as a search.
 */
data class Submit(val keyword: String) : ViewAction()
