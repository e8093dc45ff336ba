package app.profile

import app.loading.LoadState
import app.loading.awaitLoad
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends on [loadState] with [timeout].
 */
internal fun DelayCoroutine(
    loadState: LoadState,
    timeout: Int
): suspend CoroutineScope.() -> Unit = {
    awaitLoad(loadState, timeout)
}
