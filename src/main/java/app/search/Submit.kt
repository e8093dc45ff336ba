/*
 * View action carrying the query string to submit.
 */
package app.search

data class Submit(val query: String) : ViewAction()
