// Stands in for Compose's VectorizedAnimationSpec value/velocity members as R8 renamed the interface
// (app.track.Tracker), over app.animation.MotionVector (AnimationVector).
package app.track

import app.animation.MotionVector

interface Tracker {
    fun getValueFromNanos(playTimeNanos: Long, initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector

    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector
}
