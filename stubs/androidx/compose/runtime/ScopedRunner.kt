// Stands in for a suspending block run with its scope and one argument (renamed androidx.compose.runtime.ScopedRunner,
// as CoroutineTask 0 runs it) and its argument (RunnerParameter): typealiases.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

typealias ScopedRunner = suspend (CoroutineScope, Any?) -> Any?

typealias RunnerParameter = Any
