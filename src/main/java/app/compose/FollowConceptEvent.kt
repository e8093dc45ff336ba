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
