// Stands in for androidx.compose.animation.core.SeekableTransitionState (R8 name t.y0; what animateTo
// reads is private, so plain): c/d = current/target state, e = the composed target, k = its mutex,
// m = the last frame time, p = the frame callback, g = total duration, o = the seeking animation,
// B() = fraction, F = set fraction, s = set initial state, z = end the running animation; the
// statics are its zero and initial velocity vectors and helpers (v, w, x, y).
package t

abstract class y0 {
    abstract val c: Any
    abstract val d: Any
    abstract val e: Any?
    abstract val k: kotlinx.coroutines.sync.Mutex
    abstract val m: Long
    abstract val p: Function1<Long, *>
    abstract val g: Long
    abstract var o: q0_2?

    abstract fun B(): Float

    abstract fun F(fraction: Float)

    abstract fun s(state: Any?)

    abstract fun z()

    companion object {
        @JvmField val t_3: l_2 = l_2(0f)
        @JvmField val s: l_2 = l_2(0f)

        @JvmStatic fun v(state: y0) {}

        @JvmStatic fun w(state: y0) {}

        @JvmStatic fun x(state: y0) {}

        @JvmStatic fun y(state: y0) {}
    }
}
