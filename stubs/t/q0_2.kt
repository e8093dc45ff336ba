// Stands in for SeekableTransitionState's SeekingAnimationState (R8 name t.q0_2; private in the library,
// so plain): a = play time, b = the animation spec (m = getVelocityFromNanos), c = isComplete,
// d = value, e = start vector, f = initial velocity, g = duration, h = remaining duration.
package t

class q0_2 {
    @JvmField var a: Long = 0L
    @JvmField var b: Spec? = null
    @JvmField var c: Boolean = false
    @JvmField var d: Float = 0f
    @JvmField val e: l_2 = l_2(0f)
    @JvmField var f: l_2? = null
    @JvmField var g: Long = 0L
    @JvmField var h: Long = 0L

    interface Spec {
        fun m(playTimeNanos: Long, initialValue: l_2, targetValue: l_2, initialVelocity: l_2): Any?
    }
}
