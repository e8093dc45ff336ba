package app.feed

/** The feed's current-item event when there is no current item (FlowCollectorAdapter 3). */
object NoVideoEvent
