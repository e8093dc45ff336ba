// Stands in for androidx.compose.animation.core.AnimationSpec (R8 name t.b0_2), as animateFloat hands it on.
package t

typealias b0_2 = androidx.compose.animation.core.AnimationSpec<Float>
