/*
 * Action naming the user whose follow status SearchViewModel flips.
 */
package app.feed.actions

import cards.CardLayoutKt

data class ToggleFollow(val userId: String) : CardLayoutKt()
