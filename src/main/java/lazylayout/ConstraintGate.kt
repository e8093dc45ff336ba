/*
 * Layout node that stores the constraints of each measure pass and lets a coroutine wait for them.
 * Measuring calls setConstraints and then lays out the child at its own size. e suspends while a
 * check on the stored constraints holds, then turns the maximum width and height into a size, and
 * setConstraints resumes every waiter once that check fails. continuations is lateinit and must be
 * assigned before either e or setConstraints runs.
 */
package lazylayout

import androidx.compose.foundation.lazy.layout.m_2
import kotlinx.coroutines.suspendCancellableCoroutine
import o2.c0_2
import o2.q0_2
import o2.s0_2
import o2.t0_2
import ui.geometry.i_2
import ui.geometry.j_2
import kotlin.coroutines.Continuation

internal class ConstraintGate : j_2, c0_2 {
    var constraints: Long = 0L
    lateinit var continuations: ArrayList<Continuation<Unit>>

    override fun a(measureScope: t0_2, measurable: q0_2, j: Long): s0_2 {
        setConstraints(j)
        val placeable = measurable.E(j)
        val i = placeable.a
        val i2 = placeable.b
        // The node reports the child's a and b as its own size and places the child through m_2.
        return measureScope.v(i, i2, emptyMap(), m_2(placeable, 8))
    }

    override suspend fun e(): i_2 {
        // 挂起，直到 setConstraints 传入新的约束后被唤醒
        if (n3.a_2.k(constraints)) {
            var continuation: Continuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> {
                    continuation = it
                    continuations.add(it)
                }
            } finally {
                // The finally block removes the waiter whether it was resumed or cancelled, so the
                // list does not keep dead continuations.
                continuations.remove(continuation)
            }
        }
        val constraints = constraints
        val maxWidth = n3.a_2.h(constraints)
        // A maximum of Int.MAX_VALUE takes the z8.b_2.a branch instead of a sized z8.a_2.
        val width: z8.c_2 = if (maxWidth != Int.MAX_VALUE) {
            u0.b_2.a(maxWidth)
            z8.a_2(maxWidth)
        } else {
            z8.b_2.a
        }
        val maxHeight = n3.a_2.g(constraints)
        val height: z8.c_2 = if (maxHeight != Int.MAX_VALUE) {
            u0.b_2.a(maxHeight)
            z8.a_2(maxHeight)
        } else {
            z8.b_2.a
        }
        return i_2(width, height)
    }

    fun setConstraints(constraints: Long) {
        this.constraints = constraints
        if (!n3.a_2.k(constraints)) {
            val continuations = this.continuations
            if (!continuations.isEmpty()) {
                // A fresh list is installed before resuming, so removals from finally blocks touch
                // the new list and not the one being iterated.
                this.continuations = ArrayList()
                for (i in 0 until continuations.size) {
                    continuations[i].resumeWith(Result.success(Unit))
                }
            }
        }
    }
}
