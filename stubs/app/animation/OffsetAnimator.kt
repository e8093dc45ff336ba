// Stands in for androidx.compose.animation.core.Animatable of a Float under the renamed name
// app.animation.OffsetAnimator (the page feed's offset animation, as app.pager.PageAnimation runs it).
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

typealias OffsetAnimator = Animatable<Float, AnimationVector1D>
