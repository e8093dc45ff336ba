package effects

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The effect of ChannelReader.rememberScreenVisibility (kind 4), keyed on [visible]: each time the
 * visibility flips, the latest callback held in [callback] (if any) gets the new value.
 */
class VisibilityEffect(
    val visible: Boolean,
    val callback: State<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (callback.value as ((Any?) -> Any?)?)?.invoke(visible)
    }
}
