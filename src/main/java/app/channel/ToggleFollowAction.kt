/*
 * Carries the id of the concept whose follow status a card asks to flip.
 */
package app.channel

data class ToggleFollowAction(val conceptId: String) : SearchListAction() {
    override fun toString(): String = "ToggleFollow(conceptId=$conceptId)"
}
