// Library code R8 put into ConceptComposablesKt's facade (moved here from ConceptComposablesKt.kt, which is
// built): foundation's text selection gestures (awaitDown, touch and mouse selection) and RMonitor's stack
// filter. Nothing calls them; they stay out of the build (README).
package app.ui.concept

import app.ui.compose2.b1_2
import app.ui.compose2.v0_2
import com.tencent.rmonitor.common.util.StackUtil
import java.util.concurrent.CancellationException
import k2.q0_2
import kotlin.jvm.internal.Ref
import q2.l_2
import v.n1_2
import v0.r_2

/**
 * Builds a newline-separated trace from the frames, skipping each frame whose class name starts
 * with any prefix in StackUtil.a. A null or empty array gives an empty string, and so does an
 * array in which every frame is skipped. For example, three frames with one excluded give two
 * lines.
 */
fun filterStackTrace(elements: Array<StackTraceElement>?): String {
    if (elements != null && elements.size != 0) {
        val kept = ArrayList<StackTraceElement>(elements.size)
        for (element in elements) {
            val className = element.className
            // Drop frames whose class matches one of the excluded prefixes
            if (StackUtil.a.any { className.startsWith(it) }) {
                continue
            }
            kept.add(element)
        }
        // Each kept frame is appended by its toString and followed by '\n', so a non-empty result
        // always ends with a newline.
        val buffer = StringBuffer(kept.size)
        for (element in kept) {
            buffer.append(element)
            buffer.append('\n')
        }
        return buffer.toString()
    }
    return ""
}

/**
 * Calls a(k2.p_2.Main) again and again and returns the first result in which every element of its
 * list a passes k2.w_2.a. Results that fail are dropped. An event whose list is empty passes at
 * once, because all() is true on an empty list.
 */
suspend fun q0_2.awaitMatchingPointerEvent(): k2.o_2 {
    while (true) {
        val event = a(k2.p_2.Main)
        if (event.a.all { k2.w_2.a(it) }) {
            return event
        }
    }
}

/**
 * Returns true only when node.a_5.n and R.n both hold and position lies inside the rectangle that
 * starts at coordinator.S(0L) and spans node.q. Points on the edges count as inside.
 */
fun isPointInBounds(node: f_2, position: Long): Boolean {
    if (node.a_5.n) {
        val coordinator = l_2.v(node).G.d as q2.t_2
        if (com.evbevio.zaoci.R.n) {
            val origin = coordinator.S(0L)
            // origin and position pack float bits: x in the high 32 bits, y in the low 32. node.q
            // packs plain ints in the same halves. For example, an origin of (10f, 20f) with a
            // size of 100 by 50 accepts x from 10 to 110 and y from 20 to 70.
            val left = Float.fromBits((origin shr 32).toInt())
            val top = Float.fromBits((origin and 0xffffffffL).toInt())
            val size = node.q
            val bottom = (size and 0xffffffffL).toInt() + top
            val x = Float.fromBits((position shr 32).toInt())
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

suspend fun q0_2.trackSelectionDrag(observer: b1_2, downEvent: k2.o_2, clickCount: Int) {
    try {
        val down = downEvent.a.first()
        val pointerId = down.a
        // More than two clicks pass r_2.f, while one or two clicks pass r_2.e.
        observer.a(down.c, if (clickCount > 2) r_2.f else r_2.e)
        val dragOffset = Ref.LongRef()
        // Packed unspecified offset
        dragOffset.element = 9205357640488583168L
        // A null result from k counts as Timeout. Cancel and Up end the call here. Drag first
        // reports the offset written into dragOffset and then, like Timeout, goes on to follow the
        // pointer.
        val result = k(e().b(), v0.y_2(pointerId, dragOffset, null)) as v0.h_2? ?: v0.h_2.Timeout
        if (result == v0.h_2.Cancel) {
            observer.onCancel()
            return
        }
        if (result == v0.h_2.Up) {
            observer.b()
            return
        }
        if (result == v0.h_2.Drag) {
            observer.e(dragOffset.element)
        }
        if (x.g0_2.e(this, pointerId, v0_2(observer, 2))) {
            for (change in f.t.a) {
                if (k2.w_2.c(change)) {
                    change.a()
                }
            }
            observer.b()
            return
        }
        observer.onCancel()
    } catch (cancellation: CancellationException) {
        observer.onCancel()
        throw cancellation
    }
}

suspend fun q0_2.trackMouseSelection(observer: k2.i_2, clickCounter: a8.d0_2, downEvent: k2.o_2) {
    val noAdjustment = r_2.d
    val down = downEvent.a[0]
    // Bit 1 of downEvent.e picks the path. When it is set, tracking starts from manager.p() with
    // r_2.d. Both paths return without tracking when the manager's checks fail. Once tracking has
    // started, observer.e() runs in the finally block even on failure.
    if ((downEvent.e and 1) != 0) {
        val position = down.c
        val manager = observer.d as v0.o0_2
        val started: Boolean
        if (manager.d?.d() != null && manager.m()) {
            manager.s = -1
            manager.k_2?.let { w1.u_2.a(it) }
            observer.f(manager.p(), position, false, r_2.d)
            started = true
        } else {
            started = false
        }
        if (!started) {
            return
        }
        try {
            down.a()
            if (x.g0_2.e(this, down.a, n1_2(1, observer))) {
                for (change in f.t.a) {
                    if (k2.w_2.c(change)) {
                        change.a()
                    }
                }
            }
        } finally {
            observer.e()
        }
        return
    }
    val clicks = clickCounter.b
    // One click keeps r_2.d, two clicks give r_2.e, and any other count (0, or 3 and more) gives
    // r_2.f.
    val adjustment = if (clicks != 1) {
        if (clicks != 2) r_2.f else r_2.e
    } else {
        noAdjustment
    }
    val position = down.c
    val manager = observer.d as v0.o0_2
    val started: Boolean
    if (manager.m() && manager.p().a.b.length != 0 && manager.d?.d() != null) {
        manager.k_2?.let { w1.u_2.a(it) }
        manager.n = position
        manager.s = -1
        started = true
        manager.j(true)
        val selection = observer.f(manager.p(), manager.n, true, adjustment)
        // With two or more clicks, the first selection is kept in observer.c and observer.b is set
        // to true.
        if (clicks >= 2) {
            observer.b = true
            observer.c = b3.q0_2(selection)
        }
    } else {
        started = false
    }
    if (!started) {
        return
    }
    try {
        val consumeChanges = Ref.BooleanRef()
        // The ref is handed to a1.x_2, so the callback may change the flag before it is read after
        // the drag.
        consumeChanges.element = adjustment != noAdjustment
        val dragged = x.g0_2.e(this, down.a, a1.x_2(observer, adjustment, consumeChanges, 26))
        if (dragged && consumeChanges.element) {
            for (change in f.t.a) {
                if (k2.w_2.c(change)) {
                    change.a()
                }
            }
        }
    } finally {
        observer.e()
    }
}

suspend fun q0_2.trackPressAndDrag(observer: b1_2, downEvent: k2.o_2) {
    try {
        val down = downEvent.a.first()
        // A null change ends the call without notifying the observer.
        val change = x.g0_2.c(this, down.a) ?: return
        val position = change.c
        val slop = x.g0_2.h(e(), down.i)
        // Only start dragging when the pointer stayed within the slop
        if (!(x1.b_2.d(x1.b_2.e(down.c, position)) < slop)) {
            return
        }
        observer.a(position, r_2.e)
        if (x.g0_2.e(this, change.a, v0_2(observer, 1))) {
            for (current in f.t.a) {
                if (k2.w_2.c(current)) {
                    current.a()
                }
            }
            observer.b()
            return
        }
        observer.onCancel()
    } catch (cancellation: CancellationException) {
        observer.onCancel()
        throw cancellation
    }
}
