package app.anchored

import androidx.compose.foundation.lazy.LazyListState
import app.events.ScrollToTop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Two flow collectors R8 merged into one class, run by CoroutineTask. Kind 0 (3) is the anchored
 * drag's: each new set of anchors cancels the drag still running for the previous one
 * ([DragFinishedSignal]) and starts [block] for the new one. Kind 1 (14) is the comment list's:
 * a [ScrollToTop] for its feed [key] scrolls [list] back to the first row; [handler] is the list's
 * click callback, carried along.
 */
class FlowBridge private constructor(
    @JvmField val kind: Int,
    private val previousDrag: Ref.ObjectRef<Any?>?,
    private val scope: CoroutineScope?,
    private val block: Function2<*, *, *>?,
    private val key: String?,
    private val list: LazyListState?,
) : FlowCollector<Any?> {
    constructor(previousDrag: Ref.ObjectRef<Any?>, scope: CoroutineScope, block: Function2<*, *, *>, @Suppress("UNUSED_PARAMETER") kind: Int) :
        this(0, previousDrag, scope, block, null, null)

    constructor(key: String, handler: Function2<*, *, *>, list: LazyListState) : this(1, null, null, handler, key, list)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            (previousDrag!!.element as Job?)?.let { it.cancel(DragFinishedSignal()); it.join() }
            previousDrag.element = scope!!.launch(start = CoroutineStart.UNDISPATCHED) {
                (block as suspend (Any?) -> Any?).invoke(value)
            }
        } else if (value is ScrollToTop && value.feedId == key) {
            list!!.scrollToItem(0)
        }
    }
}
