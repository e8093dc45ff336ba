// Stands in for androidx.compose.animation.core.Transition as SeekableTransitionState drives it
// (R8 name t.p1_2; those members are internal, so plain): q = the target state, o = the play time.
package t

abstract class p1_2 {
    abstract fun q(targetState: Any?)

    abstract fun o(playTimeNanos: Long)
}
