package app.feed

/** The feed's current-item event for the signed-in user's own item on the profile feed (FlowCollectorAdapter 3). */
data class Draft(val id: String, val publishTime: Long?)
