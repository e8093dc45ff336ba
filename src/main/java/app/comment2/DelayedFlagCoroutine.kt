/*
 * Runs one of two suspend actions on Compose state, picked by kind, and casts the untyped state
 * slots to the types that action needs.
 */
package app.comment2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class DelayedFlagCoroutine(
    val visibleState: MutableState<*>,
    val loadingState: MutableState<*>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 updates both flags after 100 ms. Any other kind collects the Flow held in
        // visibleState, does nothing if that Flow is null, and mirrors each value into
        // loadingState.
        when (kind) {
            0 -> {
                delay(100)
                (visibleState as MutableState<Boolean>).value = true
                (loadingState as MutableState<Boolean>).value = false
            }
            else -> {
                (visibleState.value as Flow<Boolean>?)?.collectLatest {
                    (loadingState as MutableState<Boolean>).value = it
                }
            }
        }
    }
}
