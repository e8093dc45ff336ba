package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Process-wide scope for work that must not hold up the main thread. A failing block does not
 * cancel the others.
 */
object CoroutineLaunchers {
    val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launchBackground(block: suspend CoroutineScope.() -> Unit): Job = backgroundScope.launch(block = block)
}
