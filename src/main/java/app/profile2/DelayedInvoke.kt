package app.profile2

import app.animation.ValueHolder

/** Waits on [scope] and then runs [action]. */
class DelayedInvoke(
    val kind: Int,
    val scope: ValueHolder,
    val action: () -> Unit
) {
    /**
     * The action runs only after awaitCompletion on scope returns.
     */
    suspend fun run() {
        scope.awaitCompletion()
        action.invoke()
    }
}
