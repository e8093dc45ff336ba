// Stands in for androidx.compose.animation.core.FiniteAnimationSpec (R8 name t.b1_2), as a sheet's motion specs.
package t

typealias b1_2 = androidx.compose.animation.core.FiniteAnimationSpec<Float>
