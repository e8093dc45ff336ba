package app.ui

/**
 * What the code drives a progress tracker by: ActionSuspendLambda kind 1 starts it,
 * FlowCollectCoroutine kind 0 stops it when its flag turns false, and CallbackAdapter kind 2 hides
 * the indicator once it is no longer active.
 */
interface ProgressTracker {
    fun isActive(): Boolean

    fun start()

    fun stop()
}
