// Stands in for androidx.compose.animation.core.TweenSpec (R8 name t.u1_2), as t.d_2.q makes it.
package t

typealias u1_2 = androidx.compose.animation.core.TweenSpec<Any?>
