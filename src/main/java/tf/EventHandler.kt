package tf

/**
 * Handles the account page's one-off events (SuspendWorker kind 22, through HandlerTask kind 10).
 */
fun interface EventHandler {
    fun handle(event: Any?)
}
