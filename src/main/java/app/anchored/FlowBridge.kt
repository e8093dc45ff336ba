package app.anchored

import androidx.compose.runtime.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The collectors of an R8 group. Kind 0 (CoroutineTask 3, foundation's restartable anchored drag):
 * each new input cancels the previous drag with a DragFinishedSignal and waits for it, then starts
 * the block on the input at once (CoroutineTask 2, which ends the scope when the block returns).
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class FlowBridge(
    @JvmField val previousDrag: Ref.ObjectRef<Any?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val block: Function2<*, *, *>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (previousDrag.element as Job?)?.let {
            it.cancel(DragFinishedSignal())
            it.join()
        }
        @Suppress("UNCHECKED_CAST")
        previousDrag.element = scope.launch(start = CoroutineStart.UNDISPATCHED, block = CoroutineTask(block, value, scope, null) as suspend CoroutineScope.() -> Unit)
    }
}
