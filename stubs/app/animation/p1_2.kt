// Stands in for androidx.compose.animation.core.Transition (R8 name app.animation.p1_2).
package app.animation

typealias p1_2<S> = androidx.compose.animation.core.Transition<S>
