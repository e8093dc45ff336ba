/*
 * View action carrying a query string.
 */
package app.search

data class QueryChanged(val query: String) : ViewAction()
