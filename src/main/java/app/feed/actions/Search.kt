/*
 * Action carrying a keyword; SearchViewModel restarts the user search from it.
 */
package app.feed.actions

import cards.CardLayoutKt

data class Search(val keyword: String) : CardLayoutKt()
