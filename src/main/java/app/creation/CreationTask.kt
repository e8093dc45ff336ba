package app.creation

import androidx.compose.runtime.MutableState
import app.comment.list.ConceptPicked
import kotlin.coroutines.Continuation

/**
 * Two collectLatest handlers R8 merged into one class, run by CoroutineTask. Kind 2 (CoroutineTask
 * 10, the concept picker's effect): a picked concept goes to [second] (onAction) when its view
 * button opened it, else to [first] (onSelect). Kind 10 (CoroutineTask 27): each value becomes
 * the state [second]'s value; [first] is the creation view model, carried along.
 */
class CreationTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        if (kind == 2) {
            val picked = value as ConceptPicked
            ((if (picked.open) second else first) as Function1<Any?, Any?>).invoke(picked.concept)
        } else {
            (second as MutableState<Any?>).value = value
        }
    }
}
