package app.anchored

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.CoroutineTask
import app.events.ScrollToTop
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
 * Kind 1 (CoroutineTask 14, the comment list's events): a [ScrollToTop] for its feed [key] scrolls
 * [list] back to the first row; the block is the list's click callback, carried along.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class FlowBridge(
    @JvmField val previousDrag: Ref.ObjectRef<Any?>?,
    @JvmField val scope: CoroutineScope?,
    @JvmField val block: Function2<*, *, *>?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    private var key: String? = null
    private var list: LazyListState? = null

    constructor(key: String, handler: Function2<*, *, *>?, list: LazyListState) : this(null, null, handler, 1) {
        this.key = key
        this.list = list
    }

    override suspend fun emit(value: Any?) {
        if (kind == 1) {
            if (value is ScrollToTop && value.feedId == key) list!!.scrollToItem(0)
            return
        }
        (previousDrag!!.element as Job?)?.let {
            it.cancel(DragFinishedSignal())
            it.join()
        }
        @Suppress("UNCHECKED_CAST")
        previousDrag.element = scope!!.launch(start = CoroutineStart.UNDISPATCHED, block = CoroutineTask(block!!, value, scope, null) as suspend CoroutineScope.() -> Unit)
    }
}
