package scopes

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide coroutine scope that ArgumentCache resolves from Koin's root scope: scope runs
 * the cache's expiry tasks, context is used where no main dispatcher is available.
 */
class ScopeHolder {
    val context: CoroutineContext = SupervisorJob() + Dispatchers.Default
    val scope: CoroutineScope = CoroutineScope(context)
}
