package app.compose

/**
 * What the followed-concepts list sends to FollowConceptViewModel.onEvent.
 */
sealed class FollowConceptEvent

/** Reloads from the first page. */
object RefreshEvent : FollowConceptEvent()

/** Appends the next page (the footer's retry line sends it too). */
object ClearEvent : FollowConceptEvent()

/** Clears the error only. */
object ResetEvent : FollowConceptEvent()

/** Shows the list of the given user (blank: the current user's own list). */
data class ConceptSelectedEvent(val targetUserId: String) : FollowConceptEvent()

/** Follows or unfollows the row's concept. */
data class ToggleFollowEvent(val conceptId: String) : FollowConceptEvent()

/** Opens the row's concept. */
data class ItemTapEvent(val conceptId: String) : FollowConceptEvent()
