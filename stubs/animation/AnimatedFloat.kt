// Stands in for androidx.compose.animation.core.Animatable<Float, AnimationVector1D> under the renamed name
// animation.AnimatedFloat.
package animation

typealias AnimatedFloat = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
