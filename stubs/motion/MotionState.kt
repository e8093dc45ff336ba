// Stands in for androidx.compose.animation.core.AnimationSpec<Float> under the renamed name motion.MotionState.
package motion

typealias MotionState = androidx.compose.animation.core.AnimationSpec<Float>
