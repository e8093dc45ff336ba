// Stand in for foundation's internal scrolling pieces that DraftCoroutine 19-22 run (internal there, so
// plain, with the members read only):
// h2_2 = NestedScrollScope (a = scrollBy(packed offset, source), its offset consumed);
// j2_2 = ScrollingLogic (k = the latest scroll scope, l = its nested scroll scope);
// l0_2 = a drag's forEachDelta (invoke(onDelta) in its compiled form);
// q0_2 = DraggableNode (M = onDragStopped(scope, velocity) in its compiled form, J = its orientation,
// L = onDragStarted(scope, start position)).
package app.ui.gesture

import kotlin.coroutines.Continuation

interface h2_2 {
    fun a(offset: Long, source: Int): Long
}

class j2_2(@JvmField val l: h2_2) {
    @JvmField var k: x.p1_2? = null
}

fun interface l0_2 {
    operator fun invoke(onDelta: Any?, continuation: Continuation<*>): Any?
}

open class q0_2(
    @JvmField var M: Function3<Any?, Any?, Any?, Any?>,
    @JvmField var J: l1_2,
) {
    @JvmField var L: suspend (Any?, Any?) -> Any? = { _, _ -> Unit }
}
