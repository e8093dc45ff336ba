package app.player.session

/**
 * Tracks client events; SuspendWorker kind 1 reports each value of [store]'s events flow (an
 * ok.z0_2) through EventReporter.
 */
interface EventTracker {
    val store: Store

    interface Store {
        val events: Any
    }
}
