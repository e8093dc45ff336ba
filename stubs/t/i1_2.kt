// Stands in for androidx.compose.animation.core.TargetBasedAnimation (R8 name t.i1_2).
package t

typealias i1_2<T, V> = androidx.compose.animation.core.TargetBasedAnimation<T, V>
