package app.search

/**
 * What the search page's action handler takes: the typed text ([QueryChanged]) and the submitted
 * keyword ([Submit]).
 */
sealed class ViewAction
