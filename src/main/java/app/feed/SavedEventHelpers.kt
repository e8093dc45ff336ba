package app.feed

/** The feed's current-item event for any other item (FlowCollectorAdapter 3). */
object SavedEventHelpers
